// Stand-in for the missing part of the bundled CocoaWifi SDK: the download manager that runs
// DownloadTask (resumable HTTP download to "<downloadDir>/<title>.temp", renamed to
// "<downloadDir>/<title>" when whole) and shows its progress as notifications.
package com.zennora.sdk.custom.other;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadService {

    private static DownloadService instance;

    /** Defaults to the app's external files directory at the first start. */
    public String downloadDir;
    public int maxRetries = 3;
    public long retryDelayMs = 3000;
    public long reportIntervalMs = 1000;
    public boolean speedEnabled = true;
    public boolean notificationEnabled = true;

    /** Keyed by download URL; DownloadTask locks it. */
    final Map<String, TaskState> tasks = new HashMap<String, TaskState>();
    final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();
    private final DownloadTask task = new DownloadTask(this);

    public static synchronized DownloadService getInstance() {
        if (instance == null) {
            instance = new DownloadService();
        }

        return instance;
    }

    public void addListener(final DownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts downloading the URL to "<downloadDir>/<title>" on a worker thread, resuming from its
     * .temp file; a URL already downloading only gets onStart.
     */
    public void startDownload(final Context context, final String downloadURL, final String title) {
        if (downloadDir == null) {
            downloadDir = context.getExternalFilesDir(null).getPath();
        }

        synchronized (tasks) {
            if (tasks.containsKey(downloadURL)) {
                for (final DownloadListener listener : listeners) {
                    listener.onStart(context, downloadURL);
                }

                return;
            }

            final TaskState state = new TaskState();
            state.title = title;
            tasks.put(downloadURL, state);
        }

        task.postTaskDefault(downloadURL, context, downloadURL, title, 0);
    }

    public TaskState findTask(final String downloadURL) {
        synchronized (tasks) {
            return tasks.get(downloadURL);
        }
    }

    NetworkInfo getNetworkInfo(final Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /** The notification of a download has the URL's hash as its id. */
    void releaseTask(final Context context, final int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    /** Refreshes the notifications once reportIntervalMs has passed since lastTime, or when complete. */
    boolean updateProgress(final Context context, final String downloadURL, final long lastTime, final boolean complete) {
        if (!complete && System.currentTimeMillis() - lastTime < reportIntervalMs) {
            return false;
        }

        if (notificationEnabled) {
            updateNotification(context);
        }

        return true;
    }

    void notifyComplete(final Context context, final String downloadURL) {
        final TaskState state = findTask(downloadURL);

        if (notificationEnabled && state != null) {
            notify(context, downloadURL, state.title, "100%");
        }
    }

    void updateNotification(final Context context) {
        final Map<String, TaskState> copy;

        synchronized (tasks) {
            copy = new HashMap<String, TaskState>(tasks);
        }

        for (final Map.Entry<String, TaskState> entry : copy.entrySet()) {
            notify(context, entry.getKey(), entry.getValue().title, (int) entry.getValue().progress + "%");
        }
    }

    private void notify(final Context context, final String downloadURL, final String title, final String text) {
        final Notification notification = new Notification.Builder(context)
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title).setContentText(text).build();

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(downloadURL.hashCode(), notification);

        for (final DownloadListener listener : listeners) {
            listener.onNotifyUpdate(context, downloadURL, title, notification);
        }
    }
}
