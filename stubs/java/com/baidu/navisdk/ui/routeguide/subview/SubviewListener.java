package com.baidu.navisdk.ui.routeguide.subview;

/**
 * Stands in for the navigation SDK's subview listener, which the host hands to a subview.
 */
public interface SubviewListener {
}
