// Stand-in for the social library's PlatformType.
package com.yin.sociallibrary.config

enum class PlatformType {
    WEIXIN, WEIXIN_CIRCLE
}
