// Stand-in for the offer-wall ad server's handshake (the server is not in the tree): answered on
// the device, on the main thread. The device id is made from the device's fingerprint and the app
// key from the package name and selmetia_id; the wall is switched on. An open() parked before the
// handshake is then carried out.
package com.selmetia.sdk.offerwalllibrary.manager;

import android.os.Handler;
import android.os.Looper;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.DeviceInfo;
import com.selmetia.sdk.offerwalllibrary.entity.ServerConfig;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;

import java.math.BigInteger;
import java.security.MessageDigest;

public class OfferWallRequestHandler {

	private static OfferWallRequestHandler instance;

	public static OfferWallRequestHandler getInstance() {
		if (instance == null) {
			instance = new OfferWallRequestHandler();
		}
		return instance;
	}

	public void start() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				OfferWallSession session = OfferWallSession.getInstance();
				DeviceInfo info = session.getDeviceInfo();
				session.setDeviceId(md5(info.androidId + info.manufacturer + info.model + info.osVersion));
				session.setAppKey(md5(session.getPackageName() + session.getSelmetiaId()));
				ServerConfig config = new ServerConfig();
				config.adSwitch = 1;
				session.setServerConfig(config);
				session.setTimestamp(System.currentTimeMillis());
				if (session.isEnabled()) {
					SelmetiaOfferWallListener<Void> listener = session.getListener();
					session.setListener(false, null);
					OfferWallManager.getInstance().open(session.getContext(), listener);
				}
			}
		});
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
