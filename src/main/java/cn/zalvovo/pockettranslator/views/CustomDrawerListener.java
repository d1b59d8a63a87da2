package cn.zalvovo.pockettranslator.views;

import android.support.v4.widget.DrawerLayout;

/**
 * The drawer's open, close, slide and state events, as DrawerLayout reports them.
 */
public interface CustomDrawerListener extends DrawerLayout.DrawerListener {
}
