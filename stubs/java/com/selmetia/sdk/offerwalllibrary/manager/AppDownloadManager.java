// Offer-wall SDK helper (missing from the tree): joins DownloadTaskManager to the download engine
// (the CocoaWifi SDK's DownloadService) and to the network monitor, which resumes the downloads
// kept after a network failure once the network is back; a finished APK is reported and handed
// to the package installer.
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.zennora.sdk.custom.other.DownloadService;

import java.io.File;

public class AppDownloadManager {

	private static AppDownloadManager instance;
	private final DownloadTaskManager downloadTaskManager = new DownloadTaskManager();
	private boolean registered;
	private final ConfigListener networkListener = new ConfigListener() {
		@Override
		public void onNetworkChanged(Context context, boolean connect) {
			if (connect) {
				downloadTaskManager.resumeDownloads(context);
			}
		}
	};

	public static AppDownloadManager getInstance() {
		if (instance == null) {
			instance = new AppDownloadManager();
		}
		return instance;
	}

	public void registerListener() {
		if (!registered) {
			registered = true;
			DownloadService.getInstance().addListener(downloadTaskManager);
		}
		NetworkMonitor.getInstance().addListener(networkListener);
	}

	/** Downloads an offer's APK. */
	public void startDownload(Context context, AdTask task) {
		downloadTaskManager.startDownload(context, task);
	}

	public void onDownloadFinished(Context context, AdTask task) {
		EventReportManager.getInstance().addEvent(EventFactory.createDownloadCompletedEvent(task));
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File(task.filePath)), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(install);
	}
}
