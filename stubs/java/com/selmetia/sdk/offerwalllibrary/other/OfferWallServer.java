// Stand-in for the offer-wall ad server (its hosts are not in the tree): the base of the *Request
// classes. It answers on the device, on the main thread, as the server would: there are no offers,
// points are kept per user (device id) at 0 until credit() adds some, and the installed-app lists
// are kept per user. Without a network every request fails with NETWORK_ERROR.
package com.selmetia.sdk.offerwalllibrary.other;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OfferWallServer<T> {

	private static final Map<String, Integer> points = new HashMap<String, Integer>();
	private static final Map<String, List<String>> appLists = new HashMap<String, List<String>>();

	public static synchronized void credit(String user, int amount) {
		points.put(user, balance(user) + amount);
	}

	static synchronized int balance(String user) {
		Integer balance = points.get(user);
		return balance == null ? 0 : balance;
	}

	static synchronized void setAppList(String user, List<String> apps) {
		appLists.put(user, apps);
	}

	public static synchronized List<String> getAppList(String user) {
		return appLists.get(user);
	}

	private RequestCallback<T> callback;

	public void setCallback(RequestCallback<T> callback) {
		this.callback = callback;
	}

	public void execute() {
		final RequestBuilder request = new RequestBuilder();
		callback.onPrepare(request);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				OfferWallSession session = OfferWallSession.getInstance();
				ErrorCode error = ErrorPageHelper.hasNetwork(session.getContext()) ? null : ErrorCode.NETWORK_ERROR;
				T res = null;
				if (error == null) {
					synchronized (OfferWallServer.class) {
						refusal = null;
						res = answer(session.getDeviceId(), request.data);
						error = refusal;
					}
				}
				if (error == null) {
					callback.onSuccess(res, null, res);
				} else {
					callback.onFailure(res, null, error);
				}
			}
		});
	}

	/** Set by answer when the server refuses the request. */
	ErrorCode refusal;

	abstract T answer(String user, Object data);
}
