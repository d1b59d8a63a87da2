package cn.zalvovo.pockettranslator.views;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;

/**
 * The main screen's root: a DrawerLayout holding the side menu as its start drawer.
 */
public class CustomDrawerLayout extends DrawerLayout {

    /**
     * Only the XML inflation constructor exists, so this view is built from a layout.
     */
    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
