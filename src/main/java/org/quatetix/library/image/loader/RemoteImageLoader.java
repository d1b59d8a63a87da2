package org.quatetix.library.image.loader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a remote image in an ImageView through Universal Image Loader, as ImageLoaderSetup
 * configured it.
 */
public class RemoteImageLoader {
    private static final RemoteImageLoader instance = new RemoteImageLoader();

    public static RemoteImageLoader getInstance() {
        return instance;
    }

    public void display(String url, ImageView view) {
        // Universal Image Loader's singleton must be initialised with a configuration before the
        // first display, or it throws.
        ImageLoader.getInstance().displayImage(url, view);
    }
}
