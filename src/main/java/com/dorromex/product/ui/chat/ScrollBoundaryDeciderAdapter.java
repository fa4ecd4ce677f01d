/*
 * Adds nothing to SimpleBoundaryDecider; it inherits all its boundary checks and serves wherever a
 * ScrollBoundaryDecider is expected.
 */
package com.dorromex.product.ui.chat;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider implements ScrollBoundaryDecider {
}
