/*
 * Downloads one URL into a .temp file under service.downloadDir, resuming from the file's current
 * length, and renames it without the suffix once the byte count matches the reported total.
 * doInBackground sends the request and checks size, status and free space. transferData then
 * copies the body while polling the shared TaskState in service.tasks, and stops when that state
 * is 5 or 6. onProgressUpdate reads each dispatchEvent call back as event code, Context, URL and
 * extra values in call order, and forwards it to service.listeners. Failure paths release the
 * task, drop it from service.tasks and report a numeric error code.
 */
package com.zennora.sdk.custom.other;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 下载文件
 */
class DownloadTask extends TaskBase {
	/**
	 * Event codes for dispatchEvent. Codes 5 and 6, sent from the copy loop as task states, are
	 * handled in onProgressUpdate alongside these.
	 */
	private final int eventError = -1;
	private final int eventStart = 0;
	private final int eventProgress = 1;
	private final int eventComplete = 2;
	private final int eventSkip = 3;
	private final int eventRetry = 4;
	final DownloadService service;
	
	DownloadTask(DownloadService instance){
		service=instance;
	}
	
	@Override
	public Object doInBackground(Object... params) {
		Context mContext = (Context) params[0];
		String downloadURL=(String)params[1];
		String title=(String)params[2];
		int retryCount=(Integer)params[3];

		onPauseChanged(downloadURL,false);
		
		dispatchEvent(eventSkip,mContext,downloadURL);
		 
        File file = new File(service.downloadDir + "/" + title + ".temp");
        
        long required = 0;
        if( file!=null && file.exists() ){
        	required=file.length();
        }
		
        // A nonzero retry count means this is a recursive retry, so listeners get onRetry instead
        // of the onFileCreated reached through eventStart.
        if( retryCount!=0 ){
        	dispatchEvent(eventRetry,mContext,downloadURL,retryCount);
        }else{
        	dispatchEvent(eventStart,mContext,downloadURL,file.getAbsolutePath());
        }
        
		DefaultHttpClient mHttpClient=createHttpClient();

		URI uri=null;
		try{
			uri=new URI(downloadURL);
		}catch(Exception e){}
		
		HttpGet mHttpGet=new HttpGet(uri);
		// The request always resumes from the current length of the .temp file, so a partial file
		// left by an earlier run or retry is continued rather than restarted, unless the server
		// ignores the range and sends the whole file (status 200).
		mHttpGet.addHeader("Range","bytes="+required+"-");
		
		InputStream mInputStream=null;
		TempFileWriter mFileOutputStream=null;
		try{
			HttpResponse mHttpResponse=mHttpClient.execute(mHttpGet);
			
			long totalSize=-1;

			//先从响应头中获取;
			Header[] content=mHttpResponse.getHeaders("Content-Range");
			
			if( content!=null && content.length>0 ){
				String str=content[0].getValue();
				// Only the part after the last "/" is parsed, so "bytes 100-199/500" gives 500; a
				// "*" total throws here and ends in the generic error path with code 8.
				totalSize=Long.parseLong(str.substring(str.lastIndexOf("/")+1));
			}else{
				// Without Content-Range the entity length is used; when that is -1 (unknown),
				// error 2 follows below.
				HttpEntity mHttpEntity = mHttpResponse.getEntity(); 
				totalSize = mHttpEntity.getContentLength();
			}

			if( totalSize==-1 ){
				//内容为空(大小不确定);
				service.releaseTask(mContext,downloadURL.hashCode());

				removeTask(downloadURL);
				
				dispatchEvent(eventError,mContext,downloadURL,2,"unknown totalSize="+totalSize);
				releaseResources(mHttpClient,null,null);
				return null;
			}

			if( mHttpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_REQUESTED_RANGE_NOT_SATISFIABLE ){
				//文件位置超出范围;
				service.releaseTask(mContext,downloadURL.hashCode());

				removeTask(downloadURL);
				
				dispatchEvent(eventError,mContext,downloadURL,3,"file position over range");
				releaseResources(mHttpClient,null,null);
				return null;
			}
			
			// The whole file size is compared with free space, not just the bytes still to fetch,
			// so a resumed download needs room for the full total.
			if( totalSize>getAvailableStorage() ){
				//空间不足;
				service.releaseTask(mContext,downloadURL.hashCode());

				removeTask(downloadURL);
				
				dispatchEvent(eventError,mContext,downloadURL,4,"not enough space");
				releaseResources(mHttpClient,null,null);
				return null;
			}
			
			mFileOutputStream = new TempFileWriter(file);
			// A 200 reply carries the whole file despite the Range header, so the temp file is
			// truncated and transferData starts writing at 0.
			if( mHttpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK ){
				mFileOutputStream.setLength(0);
			}
			
			mInputStream = mHttpResponse.getEntity().getContent();
			
			long count=0;
			TransferResult mResult=transferData(mInputStream,mFileOutputStream,totalSize,mContext, downloadURL);
			count=mResult.writeCount;
			
			// For a resumed download, count starts at the temp file's old length, so equality with
			// the total means the file is complete; e.g. 300 bytes on disk plus 700 read matches a
			// total of 1000.
			if(count==totalSize || totalSize==-1){
				//下载完成或者服务端返回总大小为-1;

				dispatchEvent(eventProgress,mContext,downloadURL,count,totalSize,0.0f,0L);
				
				service.updateProgress(mContext,downloadURL,0,true);	//下载完成

				// Dropping the last five characters removes the .temp suffix, so title.temp
				// becomes title.
				String dest_name=file.getAbsolutePath().substring(0,file.getAbsolutePath().length()-5);
				File dest_file=new File(dest_name);
				file.renameTo(dest_file);
				
				//通知监听者;
				dispatchEvent(eventComplete,mContext,downloadURL,dest_file.getAbsolutePath());

				service.notifyComplete(mContext,downloadURL);
				
				removeTask(downloadURL);
			}else if( !mResult.progressComplete ){
				//数据未读取完整;
				
				service.releaseTask(mContext,downloadURL.hashCode());

				removeTask(downloadURL);
				
				// Reached when copying stopped short without a cancel, e.g. the temp file vanished
				// or the body ended early. A cancel sets progressComplete and has already reported
				// itself from the loop.
				dispatchEvent(eventError,mContext,downloadURL,5,"unreadable file block");//错误事件;
			}
		}catch(ClientProtocolException e){
			service.releaseTask(mContext,downloadURL.hashCode());

			removeTask(downloadURL);
			
			dispatchEvent(eventError,mContext,downloadURL,eventProgress,e.getMessage());//错误事件;
			
		}catch(IOException e){
			// IOExceptions are retried only while the task is still in service.tasks and its
			// retryCount is below service.maxRetries. transferData resets that count once a
			// connection reaches the copy stage, so the budget covers consecutive failures.
			TaskState state=service.tasks.get(downloadURL);
			if(state!=null){
				if( state.retryCount<service.maxRetries ){
					state.retryCount++;
					
					//重试机制;
	        		try {
						// Waits service.retryDelayMs first. The retry runs as a recursive call
						// inside this catch, so this call's finally closes its own client and
						// streams only after the retry returns.
						Thread.sleep(service.retryDelayMs);
					} catch (InterruptedException e1) {}
	        		
					params[3]=state.retryCount;
					
					boolean networkFailed=false;
	
					// A missing or disconnected network ends the task with error 6 instead of
					// retrying.
					if( service.getNetworkInfo(mContext) == null || !service.getNetworkInfo(mContext).isConnected()){
						//网络接入错误;
						service.releaseTask(mContext,downloadURL.hashCode());
						
						removeTask(downloadURL);
						
						networkFailed=true;
						
						dispatchEvent(eventError,mContext,downloadURL,6,"Network disconnected!");
					}
					
					if( !networkFailed ){
						doInBackground(params);
					}
				}else{
					service.releaseTask(mContext,downloadURL.hashCode());
					
					removeTask(downloadURL);
					
					//错误事件;
					int event;
					String error=e.getMessage();
					// After retries run out, the error is 7 when a network is connected and 6
					// otherwise.
					if( service.getNetworkInfo(mContext) != null && service.getNetworkInfo(mContext).isConnected()){
						event=7;//读写错误;
					}else{
						event=6;//网络接入错误;
						error="Network disconnected!";
					}
					
					dispatchEvent(eventError,mContext,downloadURL,event,error);
				}
			}else{
				service.releaseTask(mContext,downloadURL.hashCode());
				
				removeTask(downloadURL);
				
				//错误事件;
				int event;
				String error=e.getMessage();
				if( service.getNetworkInfo(mContext) != null && service.getNetworkInfo(mContext).isConnected()){
					event=7;//读写错误;
				}else{
					event=6;//网络接入错误;
					error="Network disconnected!";
				}
				
				dispatchEvent(eventError,mContext,downloadURL,event,error);
			}
		}catch(Exception e){
			// Any other exception, such as a Content-Range total that is not a number, gives error
			// 8.
			removeTask(downloadURL);
			
			//错误事件;
			dispatchEvent(eventError,mContext,downloadURL,8,e.getMessage());
		}finally{
			releaseResources(mHttpClient,mInputStream,mFileOutputStream);
		}
		
		return null;
	}
	
	/**
	 * Copies the response body into the temp file in 8 KB chunks. It returns the bytes now in the
	 * file and whether the loop stopped for a cancel state.
	 */
	private TransferResult transferData(InputStream mInputStream, TempFileWriter mOutputStream, long totalSize, Context mContext, String downloadURL) throws IOException {
		/*读取网络数据并写入临时文件*/

		TaskState state=service.tasks.get(downloadURL);

		BufferedInputStream reader = new BufferedInputStream(mInputStream, 8 * 1024);
		
        // The write position starts at the end of the existing temp file, matching the Range start
        // that was requested (or at 0 when a whole-file answer emptied it).
        long count = mOutputStream.length();
        //从临时文件末尾续写;
        mOutputStream.seek(count);
        
        boolean progressComplete=false;
        
		resetRetries(downloadURL);
		
		dispatchEvent(eventProgress,mContext,downloadURL,count,totalSize,0.0f,0L);
		
		byte[] bytes = new byte[8192];
		int len = 0;
		
		boolean cancelled = false;
		
		long startTime=System.currentTimeMillis();
		long updateTime=startTime;
		long progressTime=startTime;
		
		// offset counts only bytes from this connection, so speed leaves out what was already on
		// disk; count is the file's total length.
		long offset=0;
		
		while ( true ) {
			// Deleting the temp file from elsewhere stops the copy; the caller then reports error
			// 5 unless the file was already complete.
			if( !mOutputStream.exists() ){
				//临时文件已不存在;
				break;
			}
			
			//任务不存在时按状态5处理;
			int status = state!=null ? state.state : 5;
			// State 5 and state 6 stop the copy; 5 is also assumed when the task has left
			// service.tasks. The state is then sent as an event, which onProgressUpdate turns into
			// onFileSize for 5, and a file delete plus onDeleted for 6.
			cancelled = status==5 || status==6;
			
			if( cancelled ){
				progressComplete=true;
				
				service.releaseTask(mContext,downloadURL.hashCode());
				
				dispatchEvent(eventProgress,mContext,downloadURL,count,totalSize,0.0f,0L);
				
				//以任务状态作为事件通知;
				dispatchEvent(status,mContext,downloadURL,count,mOutputStream.getFile());
				
				removeTask(downloadURL);
				break;
			}
			
			// A read of 0 or -1 ends the loop; the caller compares count with totalSize to tell
			// completion from a short body.
			if ( (len = reader.read(bytes,0,bytes.length)) <= 0 ) {
				break;
			}
			
			mOutputStream.write(bytes,0,len);
			
			count+=len;
			offset+=len;
			
			// Each helper returns true when it reported, and only then is its timestamp moved on,
			// so each interval is measured from the last report.
			if( maybeReportProgress(mContext,downloadURL,startTime, count, offset, totalSize,updateTime) ){
				//定时进度通知;
				updateTime=System.currentTimeMillis();
			}
			
			if( service.updateProgress(mContext,downloadURL,progressTime,false)){
				//定时更新下载进度;
				progressTime=System.currentTimeMillis();
			}

			try {
				// Sleeps at least 1 ms per chunk, which caps throughput at about one 8 KB buffer
				// per millisecond.
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        
		return new TransferResult(count, progressComplete);
	}

	/**
	 * Shuts down the client's own connection manager and closes the streams. Null arguments are
	 * skipped, so early exits pass null for streams not yet opened.
	 */
	private void releaseResources(DefaultHttpClient mHttpClient, InputStream mInputStream, TempFileWriter mFileOutputStream) {
		if( mHttpClient!=null ){
			mHttpClient.getConnectionManager().shutdown();
		}

		if( mInputStream!=null ){
	    	try { mInputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		}
    	
		if( mFileOutputStream!=null ){
	    	try { mFileOutputStream.close(); } catch (IOException e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * 定时报告数据传输进度
	 * @param startTime
	 * @param count 当前读取的总字节数
	 * @param offset 本次连接读取的字节数
	 * @param totalSize 文件总大小
	 */
	private boolean maybeReportProgress(Context mContext, String downloadURL, long startTime, long count, long offset, long totalSize, long updateTime){
		boolean notify=(System.currentTimeMillis() - updateTime) > service.reportIntervalMs;//定时进度通知;
		
		if( notify ){
			float speed=0.0f;
			long remainingTime=0L;
        	
        	if( service.speedEnabled ){
        		//下载速度和剩余时间,单位:bytes/second和second;
        		speed=(offset/(float)(System.currentTimeMillis()-startTime)*1000);
			remainingTime=(long)((totalSize-count)/(float)speed);
            }

			dispatchEvent(eventProgress,mContext,downloadURL,count,totalSize,speed,remainingTime);
		}
		
		return notify;
	}
	
	/**
	 * 获取存储卡的剩余容量,单位为字节
	 * @return
	 */
	private long getAvailableStorage() {
		// Uses external storage when it is mounted, otherwise the data directory; the result is
		// availableBlocks times blockSize.
		boolean externalStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		
		long availableSpace = -1L;
		
		if (externalStorageAvailable) {
			//sdcard;
			availableSpace = getExternalAvailableStorage();
		} else {
			//internal storage;
			File mFile=Environment.getDataDirectory();
			StatFs stat = new StatFs(mFile.getPath());
			long blockSize = stat.getBlockSize();
			long availableBlocks = stat.getAvailableBlocks();
			availableSpace = availableBlocks * blockSize;
		}
		
		return availableSpace;
	}
	
	private long getExternalAvailableStorage() {
		String path = Environment.getExternalStorageDirectory().toString();
		StatFs stat = null;
		long availableSpare = 0;
		// A StatFs failure leaves 0, so any positive size then fails the space check with error 4.
		try {
			stat = new StatFs(path);
			long availableBlocks = stat.getAvailableBlocks();
			long blockSize = stat.getBlockSize();
			availableSpare = availableBlocks * blockSize;
		} catch (RuntimeException ex) {}
		return availableSpare;
	}
	
	private void removeTask(String downloadURL){
		// The failure, cancel and completion paths end here, so the copy loop treats a task no
		// longer found in service.tasks as state 5.
		synchronized(service.tasks){
			service.tasks.remove(downloadURL);
		}
	}
	
	/**
	 * Builds a fresh client per attempt with 20 s connect and read timeouts, a 1 s wait for a
	 * pooled connection, followed redirects, and http and https on ports 80 and 443.
	 */
	private synchronized DefaultHttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams(); 
		HttpProtocolParams.setUserAgent(params, "com.bodong.download");
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1); 
		HttpProtocolParams.setContentCharset(params, "UTF-8"); 
		HttpProtocolParams.setUseExpectContinue(params, true); 
		HttpClientParams.setRedirecting(params,true);//处理重定向;
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		params.setParameter(HttpConnectionParams.CONNECTION_TIMEOUT,20000);
		params.setParameter(HttpConnectionParams.SO_TIMEOUT,20000);
		ConnManagerParams.setTimeout(params, 1000);
		SchemeRegistry schemeRegistry = new SchemeRegistry(); 
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80)); 
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443)); 
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params,schemeRegistry);
		return new DefaultHttpClient(manager,params);
	}
	
	private void resetRetries(String downloadURL){
		TaskState state=service.tasks.get(downloadURL);
		if( state!=null ){
			state.retryCount=0;
		}
	}
	
	@Override
	public void onPause(String downloadURL,Object... params) {
		Context mContext = (Context) params[0];
		
		super.onPause(downloadURL);
		
		TaskState state=service.tasks.get(downloadURL);
		if(state!=null){
			state.state=102;
		}
		
		if( service.notificationEnabled ){ service.updateNotification(mContext); }
		
        for(DownloadListener listener:service.listeners){
			listener.onPauseChanged(downloadURL,isPaused(downloadURL));
		}
	}
	
	@Override
	public void onCancel(String downloadURL,Object... params) {
		super.onCancel(downloadURL);

		Context mContext = (Context) params[0];
		
		TaskState state=service.tasks.get(downloadURL);
		if(state!=null){
			state.state=101;
		}

		if( service.notificationEnabled ){ service.updateNotification(mContext); }
		
        for(DownloadListener listener:service.listeners){
			listener.onPaused(downloadURL);
		}
	}
	
	@Override
	public void onFinish(Object... params) {
		super.onFinish();

        for(DownloadListener listener:service.listeners){
			listener.onQueueEmpty();
		}
	}
	
	@Override
	public void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);

		int event=(Integer)values[0];
		Context mContext=(Context)values[1];
		String downloadURL=(String)values[2];
		
		boolean notify=false;
		
		switch(event){
		case eventSkip:
			notify=true;
			break;
		case eventError:
			//错误事件;
			notify=true;
			
			int error_msg_code=(Integer)values[3];
			String error_msg=(String)values[4];
			
	        for(DownloadListener listener:service.listeners){
				listener.onError(mContext,downloadURL,error_msg_code,error_msg);
			}
			
			break;
		case eventStart:
			//开始下载;
			String fileName=(String)values[3];
			
	        for(DownloadListener listener:service.listeners){
				listener.onFileCreated(mContext,downloadURL,fileName);
			}
			
			break;
		case eventProgress:
			//数据进度;
			long count=(Long)values[3];
			long totalSize=(Long)values[4];
			float speed=(Float)values[5];
			long remainingTime=(Long)values[6];
			
			// Progress is a percentage; e.g. 250 of 1000 bytes gives 25.0.
			float progress=count/(float)totalSize*100;
			
			TaskState state=service.findTask(downloadURL);
			String title=null;
			if( state!=null ){
				state.progress=progress;
				state.speed=speed;
				state.remainingTime=remainingTime;
				title=state.title;
			}
			
	        for(DownloadListener listener:service.listeners){
				listener.onProgress(mContext,downloadURL,title,progress,count,totalSize,speed,remainingTime);
			}
	        
			break;
		case eventComplete:
			//下载完成;
			notify=true;
			
			String dest_name=(String)values[3];
			
			TaskState completed=service.findTask(downloadURL);
			String title_value=null;
			if( completed!=null ){
				title_value=completed.title;
			}
			
	        for(DownloadListener listener:service.listeners){
				listener.onStatusMessage(mContext,downloadURL,title_value,dest_name);
			}
			
			break;
		case eventRetry:
			//续传;
			notify=true;
			
			int retryCount=(Integer)values[3];
			
	        for(DownloadListener listener:service.listeners){
				listener.onRetry(mContext,downloadURL,retryCount);
			}
			
			break;
		case 5:
			//文件大小;
			notify=true;
			
			long fileSize=(Long)values[3];
			File fileCurrent=(File)values[4];
			
			String filePath=fileCurrent!=null?fileCurrent.getAbsolutePath():null;
			
	        for(DownloadListener listener:service.listeners){
				listener.onFileSize(mContext,downloadURL,fileSize,filePath);
			}
	        
	        break;
		case 6:
			//下载删除事件
			notify=true;
			
			// values[4] is the temp file from the cancel branch of transferData; it is deleted
			// before listeners get its path.
			File deleteFile=(File)values[4];
			deleteFile.delete();
			
	        for(DownloadListener listener:service.listeners){
				listener.onDeleted(mContext,downloadURL,deleteFile.getAbsolutePath());
			}
			
	        break;
		}
		
		if( service.notificationEnabled && notify ){ service.updateNotification(mContext); }
	}
	
}
