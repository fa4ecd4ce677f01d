package com.talrozo.utils.ext

import androidx.annotation.IntDef

/**
 * 页面切换动画类型，取值见 Activity.overridePendingTransition(direction)。
 */
@IntDef(0, 1, 2, 3, 4, 5, 6, 7)
@Retention(AnnotationRetention.SOURCE)
annotation class TransitionType
