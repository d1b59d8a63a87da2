/*
 * Configures the shared universal image loader once, and init must run before any image is
 * displayed through it. Images decode as RGB_565, two bytes per pixel, and are cached in memory
 * and on disk by default.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * App image loader config
 */

public class ImageLoaderSetup {
    private static DisplayImageOptions imageOptions;

    public static void init(Context ctx){
        imageOptions =new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true).build();

        ImageLoaderConfiguration config;
        int width=ctx.getResources().getDisplayMetrics().widthPixels;
        int height=ctx.getResources().getDisplayMetrics().heightPixels;
        //初始化IamgeLoader
        // Loads time out after the library loader's timeout (TransApplication sets it).
        int timeout = org.quatetix.library.image.ImageLoader.getInstance().getTimeout();
        // The LRU memory cache holds 10*1024*1024 = 10,485,760 bytes, and the disk cache is capped
        // at 50 MiB and 200 files with MD5 file names. Decoded images kept in memory are limited
        // to half the screen, so a 1080x1920 display gives 540x960. Four threads take tasks first
        // in, first out, and the downloader uses the same timeout for connect and read.
        config = new ImageLoaderConfiguration.Builder(ctx).diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO).memoryCacheSize(100000000)
                .memoryCache(new LruMemoryCache(10*1024*1024))
                .diskCacheSize(50*1024*1024).denyCacheImageMultipleSizesInMemory()
                .memoryCacheExtraOptions(width/2, height/2)
                .imageDownloader(new BaseImageDownloader(ctx, timeout, timeout))
                .memoryCacheSizePercentage(80).diskCacheFileCount(200).threadPoolSize(4).defaultDisplayImageOptions(imageOptions).build();
        ImageLoader.getInstance().init(config);
        ImageLoader.getInstance().handleSlowNetwork(true);
    }
}
