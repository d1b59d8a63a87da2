package org.quatetix.library.image;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Holds the timeout for remote image loads; ImageLoaderSetup hands it to Universal Image Loader's
 * downloader.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    /**
     * Starts at Universal Image Loader's default connect timeout, in milliseconds, until
     * setTimeout changes it.
     */
    private int timeout = BaseImageDownloader.DEFAULT_HTTP_CONNECT_TIMEOUT;

    public static ImageLoader getInstance() {
        return instance;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
