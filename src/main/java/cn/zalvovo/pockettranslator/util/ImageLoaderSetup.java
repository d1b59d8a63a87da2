package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.graphics.Bitmap;

import org.quatetix.library.d.b.d_2;
import org.quatetix.library.d.b.e_2;
import org.quatetix.library.d.b.f_2;
import org.quatetix.library.d.b.g_2;

/**
 * App image loader config
 */

public class ImageLoaderSetup {
    private static d_2 imageOptions;

    public static void init(Context ctx){
        // Built once per init and also handed to the loader config below.
        imageOptions =new e_2().a(Bitmap.Config.RGB_565).a(true).b(true).a();

        g_2 config;
        // Half the screen size in each dimension is passed as a loader size limit.
        int width=ctx.getResources().getDisplayMetrics().widthPixels;
        int higth=ctx.getResources().getDisplayMetrics().heightPixels;
        //初始化IamgeLoader
        config = new org.quatetix.library.d.b.h(ctx).a(new org.quatetix.library.d.a.a.b.c())
                .a(org.quatetix.library.d.b.a.h.FIFO).b(100000000)
                .a(new org.quatetix.library.d.a.b.a.b(10*1024*1024))
                .d(50*1024*1024).a()
                .a(width/2, higth/2)
                .c(80).f(200).a(4).a(imageOptions).b();
        // The config is applied before the second call on the same shared instance.
        f_2.a().a(config);
        f_2.a().a(true);
    }
}
