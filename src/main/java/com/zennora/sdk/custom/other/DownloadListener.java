package com.zennora.sdk.custom.other;

import android.app.Notification;
import android.content.Context;

/**
 * Callbacks are called on every listener in service.listeners; some methods here are not called
 * from DownloadTask.
 */
public interface DownloadListener {
	/**
	 * 初始开始连接下载文件；
	 * @param mContext
	 * @param downloadURL
	 * @param saveName
	 */
	public void onConnected(Context mContext,String downloadURL,String saveName);
	/**
	 * 下载成功事件；
	 * @param mContext
	 * @param downloadURL
	 * @param filePath
	 */
	public void onComplete(Context mContext,String downloadURL,String filePath);

	/**
	 * 创建临时文件事件；
	 * @param mContext
	 * @param downloadURL
	 * @param fileName
	 */
	public void onFileCreated(Context mContext,String downloadURL,String fileName);
	
	public void onStart(Context mContext,String downloadURL);
	/**
	 * 取消任务时触发；
	 * @param downloadURL
	 */
	public void onPaused(String downloadURL);
	/**
	 * 暂停状态发生变更事件；
	 * @param downloadURL
	 * @param isPause
	 */
	public void onPauseChanged(String downloadURL,boolean isPause);
	/**
	 * 下载队列任务全部执行完成事件；
	 */
	public void onQueueEmpty();
	/**
	 * 下载删除事件；
	 * @param mContext
	 * @param downloadURL
	 * @param absolutePath
	 */
	public void onDeleted(Context mContext, String downloadURL, String absolutePath);
	/**
	 * 文件大小；
	 * @param mContext
	 * @param downloadURL
	 * @param fileSize
	 * @param absolutePath
	 */
	public void onFileSize(Context mContext,String downloadURL,long fileSize,String absolutePath);
	/**
	 * 错误事件；
	 * @param mContext
	 * @param downloadURL
	 * @param event
	 * @param msg
	 */
	public void onError(Context mContext,String downloadURL,int event, String msg);
	/**
	 * 续传事件；
	 * @param mContext
	 * @param downloadURL
	 * @param retryCount
	 */
	public void onRetry(Context mContext, String downloadURL, int retryCount);
	/**
	 * 数据进度；
	 * @param downloadURL
	 * @param progress
	 * @param count
	 * @param totalSize
	 * @param remainingTime（单位:秒）
	 * @param speed（单位：byte/s）
	 */
	public void onProgress(Context mContext, String downloadURL, String title, float progress, long count, long totalSize,float speed,long remainingTime);
	/**
	 * 状态消息事件；
	 * @param mContext
	 * @param downloadURL
	 * @param title
	 * @param msg
	 */
	public void onStatusMessage(Context mContext,String downloadURL,String title,String msg);
	
	
	/**
	 * DownloadTask does not call either notification callback.
	 */
	public void onNotify(Context mContext,String downloadURL,Notification notification);
	public void onNotifyUpdate(Context mContext,String downloadURL,String title,Notification notification);
}
