/*
 * Tracks app downloads started from the offer wall and reacts to DownloadService callbacks by
 * download URL. startDownload records the task, starts the download and reports a download event.
 * Later callbacks look the URL up to show toasts, set the notification icon, store the file path
 * or hand the finished task to AppDownloadManager. Callbacks for URLs that are not tracked do
 * nothing.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.selmetia.sdk.offerwalllibrary.other.DownloadError;
import com.zennora.sdk.custom.other.DownloadListener;
import com.zennora.sdk.custom.other.DownloadService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class DownloadTaskManager implements DownloadListener {

	/**
	 * Keyed by download URL. An entry lives from startDownload until deletion, a file-size report,
	 * start, completion or a non-network error removes it, and while it exists startDownload
	 * refuses the same URL.
	 */
	private Map<String, AdTask> downloadTasks = new ConcurrentHashMap<String, AdTask>();
	
	@Override
	public void onQueueEmpty() {
	}

	@Override
	public void onConnected(Context context, String downloadUrl, String fileName) {
	}

	@Override
	public void onProgress(Context context, String downloadUrl, String fileName,
			float progress, long downloadedBytes, long totalSize,
			float speed, long instantBytes) {
	}

	@Override
	public void onDeleted(Context context, String downloadUrl, String fileName) {
		// Dropping the entry frees the URL for a new startDownload.
		downloadTasks.remove(downloadUrl);
	}

	@Override
	public void onStatusMessage(Context context, String downloadUrl, String fileName,
			String filePath) {
		// Handled like onComplete: the task is untracked, gets the reported path and goes to
		// AppDownloadManager.
		AdTask info = downloadTasks.get(downloadUrl);
		if(info != null) {
			// The entry is removed before the hand-off, so a repeated callback for the same URL
			// finds nothing and does not finish the task twice.
			downloadTasks.remove(downloadUrl);
			info.filePath = filePath;
			AppDownloadManager.getInstance().onDownloadFinished(context, info);
		}
	}

	@Override
	public void onFileCreated(Context context, String downloadUrl, String filePath) {
		// Only the path is stored here; the task stays tracked until a later callback removes it.
		AdTask info = downloadTasks.get(downloadUrl);
		if(info != null) {
			// 提示信息.
			Toast.makeText(context, "[ " + info.appName + " ]开始下载，可到通知栏查看。", Toast.LENGTH_SHORT).show();
			// 保存文件路径.
			info.filePath = filePath;
		}
	}

	@Override
	public void onNotify(Context context, String downloadUrl, Notification notification) {
		// Puts the app's icon into the notification's icon view, only when the task is known and
		// has a bitmap.
		AdTask info = downloadTasks.get(downloadUrl);
		if(null != info) {
			Bitmap iconBitmap = info.iconBitmap;
			if(null != iconBitmap) {
				notification.contentView.setImageViewBitmap(android.R.id.icon, iconBitmap);
			}
		}
	}

	@Override
	public void onNotifyUpdate(Context context, String downloadUrl, String filePath,
			Notification notification) {
	}

	@Override
	public void onPaused(String downloadUrl) {
	}
	
	@Override
	public void onError(Context context, String downloadUrl, int errorCode, String errorMessage) {
		AdTask info = downloadTasks.get(downloadUrl);
		if(null != info) {
			// A network error keeps the entry, so resumeDownloads can restart it later. Any other
			// code shows the DownloadError message and drops the task.
			if(DownloadError.NETWORK.code == errorCode) {
				// 网络异常：保留任务，下载暂停.
				Toast.makeText(context, "网络异常，请检查网络连接，下载任务暂停。", Toast.LENGTH_LONG).show();
			} else {
				DownloadError error = DownloadError.fromCode(errorCode);
				Toast.makeText(context, error.message, Toast.LENGTH_LONG).show();
				downloadTasks.remove(downloadUrl);
			}
		}
	}

	@Override
	public void onRetry(Context context, String downloadUrl, int errorCode) {
	}
	
	@Override
	public void onPauseChanged(String downloadUrl, boolean taskStatus) {
	}
	
	void resumeDownloads(Context context) {
		// Restarts every tracked task with its URL and file name. On an empty map nothing restarts
		// and no toast is shown.
		if(!downloadTasks.isEmpty()) {
			for(AdTask task : downloadTasks.values()) {
				DownloadService.getInstance().startDownload(context, task.appDownloadUrl, task.getApkFileName());
			}
			// 提示信息.
			Toast.makeText(context, "下载任务恢复。", Toast.LENGTH_LONG).show();
		}
	}
	
	void startDownload(Context context, AdTask task) {
		// A null task or an empty URL is ignored without any message.
		if(null != task && !TextUtils.isEmpty(task.appDownloadUrl)) {
			// A URL already in the map shows a toast instead of a second download. Only the first
			// start reports a download event.
			if(!downloadTasks.containsKey(task.appDownloadUrl)) {
				downloadTasks.put(task.appDownloadUrl, task);
				DownloadService.getInstance().startDownload(context, task.appDownloadUrl, task.getApkFileName());
				EventReportManager.getInstance().addEvent(EventFactory.createDownloadEvent(task));
			} else {
				// 提示信息.
				Toast.makeText(context, "下载任务进行中。", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFileSize(Context context, String downloadUrl, long totalSize, String errorMessage) {
		// A file-size report drops the task from tracking, and no message is shown.
		downloadTasks.remove(downloadUrl);
	}

	@Override
	public void onStart(Context context, String downloadUrl) {
		AdTask info = downloadTasks.get(downloadUrl);
		if(info != null) {
			// Turns on service notifications and shows a toast, then removes the entry, after
			// which the URL is free for a new startDownload.
			DownloadService.getInstance().notificationEnabled = true;
			// 提示信息.
			Toast.makeText(context, "[ " + info.appName + " ]下载进行中，可到通知栏查看。", Toast.LENGTH_SHORT).show();
			downloadTasks.remove(downloadUrl);
		}
	}

	@Override
	public void onComplete(Context context, String downloadUrl, String filePath) {
		// Removing the entry first means a second completion for this URL finds nothing and does
		// not finish the task again.
		AdTask info = downloadTasks.get(downloadUrl);
		if(info != null) {
			downloadTasks.remove(downloadUrl);
			info.filePath = filePath;
			AppDownloadManager.getInstance().onDownloadFinished(context, info);
		}
	}
	
}
