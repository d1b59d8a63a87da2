/*
 * Stands in for the navigation SDK's subview listener, which the host hands to a subview.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public interface SubviewListener {
}
