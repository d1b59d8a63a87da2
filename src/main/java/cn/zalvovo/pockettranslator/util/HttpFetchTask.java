/*
 * Performs one HTTP GET off the main thread, taking the URL string as the first execute argument.
 * The response body goes to an optional Handler as a message with what set to 1 and obj set to the
 * body, or to null when the request failed. Back on the main thread, a RetryListener is then told
 * about the failure.
 */
package cn.zalvovo.pockettranslator.util;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.quatetix.library.util.HttpUtils;

public class HttpFetchTask extends AsyncTask {

	private Handler handler = null;
	private Message message = null;

	private String response = null;
	private RetryListener listener = null;
	
	/**
	 * Set in the background thread and read in onFetched; setListener must be called before
	 * execute whenever a failure is possible.
	 */
	private boolean failed = false;
	
	public HttpFetchTask(Handler handler) {
		this.handler = handler;
	}

	protected String fetch(String ...params) {

		try {
			response = HttpUtils.httpGet(new URL(params[0]));
			
			Log.e("返回数据", response);
		} catch (MalformedURLException e) {
			Log.v("MalformedURLException", "MalformedURLException");
			
			failed = true;
			
			e.printStackTrace();
		} catch (IOException e) {
			failed = true;
			Log.v("IOException", "IOException");
			
			e.printStackTrace();
		}

        if (handler != null) {

			if (message == null) {
				message = new Message();
			} else {
				message = Message.obtain();
			}

			message.what = 1;
			message.obj = response;

			handler.sendMessage(message);
		}
		
		return null;
	}

	public void setListener(RetryListener listener) {
		this.listener = listener;
	}

	protected void onFetched(String result) {
		if(failed) {
			listener.onFail();
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetch((String) params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		onFetched((String) result);
	}
}
