// Stand-in for the missing part of the bundled CocoaWifi SDK: one download's state in DownloadService.
package com.zennora.sdk.custom.other;

public class TaskState {

    public int retryCount;
    /** 5 and 6 stop the transfer (5 sends onFileSize, 6 deletes the file and sends onDeleted). */
    public int state;
    public float progress;
    public float speed;
    public long remainingTime;
    public String title;
}
