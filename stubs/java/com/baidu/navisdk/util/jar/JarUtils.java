/*
 * Stands in for the navigation engine's resource table (the SDK's resource jar): hands out the
 * app's own drawables and anims, and answers the engine's text numbers with the engine's texts.
 */
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.zalvovo.pockettranslator.R;

public class JarUtils {

    private static Resources resources;

    /** The host calls this once, before it creates the engine's views. */
    public static void init(Context context) {
        Resources app = context.getApplicationContext().getResources();
        resources = new Resources(app.getAssets(), app.getDisplayMetrics(),
                app.getConfiguration()) {
            @Override
            public String getString(int id) {
                if (id == R.id.inherit) {
                    return "已开启实时路况";
                } else if (id == R.id.software) {
                    return "网络未连接，请检查网络设置";
                } else if (id == R.id.ltr) {
                    return "已关闭实时路况";
                }
                return super.getString(id);
            }
        };
    }

    public static Resources getResources() {
        return resources;
    }

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
