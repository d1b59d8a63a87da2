/*
 * Stands in for the navigation SDK's subview base: the host shows and hides a subview.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public class BaseSubview {

    protected SubviewListener listener;

    public void show() {
        onShow();
    }

    public void hide() {
        onHide();
    }

    protected void onShow() {
    }

    protected void onHide() {
    }
}
