/*
 * Entry point for the offer wall. init does one-time setup guarded by state, then on every call
 * registers the network monitor and the listeners, and sends a pending load-time event. open
 * starts OfferWallActivity or reports why it cannot. close unregisters, flushes queued events and,
 * if the network type did not change, saves the open duration for the next init to report.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import android.content.Context;
import android.content.Intent;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.OfferWallActivity;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.FileCache;
import com.selmetia.sdk.offerwalllibrary.other.LogUtils;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.PrefsUtils;

import org.quatetix.library.util.NetworkUtils;

public class OfferWallManager {

    /**
     * Set by close when the network type has not changed; the next init clears it and reports the
     * saved duration.
     */
    private boolean loadReportPending;
    /**
     * Time of the last init in milliseconds, which close subtracts from the current time.
     */
    private long openTime;

	private static OfferWallManager instance;
	/**
	 * Network type read in init and refreshed by ConfigRefreshListener, compared with the current
	 * type in close.
	 */
	int networkType;
	/**
	 * 1 before setup, 2 while setting up, 3 once done. Only a call that finds 1 runs the setup.
	 */
	private int state = 1;

	/*
     * init() may be called more than once; one-time setup is guarded by state.
     */
    public void init(Context context) {
        LogUtils.setEnabled(false);
        networkType = NetworkUtils.getNetworkType(context);
        this.openTime = System.currentTimeMillis();
        if (state == 1) {
            state = 2;
            OfferWallSession.getInstance().init(context);
            OfferWallRequestHandler.getInstance().start();
			String cacheDir = "selmetia.offerwall/cache";
			FileCache.getInstance().init(context, cacheDir);
			FileCache.getInstance().setEnabled(false);

			// Loads stored events, which schedules a resend when any exist, and the cached data.
			reloadCaches(context);
            state = 3;
        }

			if (loadReportPending) {
				loadReportPending = false;
				int loadTime = 0;
				// A missing or non-numeric saved value leaves loadTime at 0, and the event is still
				// sent.
				try {
					loadTime = Integer.valueOf(PrefsUtils.getString(context,
							"com.selmetia.default",
							"_offerwall_ld"));
				} catch (Exception e) {
                    e.printStackTrace();
				}
				EventReportManager.getInstance().addEvent(
						EventFactory.createLoadTimeEvent(loadTime));
			}

        // These run on every init, not only the first; both listener adds skip duplicates.
        NetworkMonitor.getInstance().register(context.getApplicationContext());
		NetworkMonitor.getInstance().addListener(configListener);
        AppDownloadManager.getInstance().registerListener();
        EventReportManager.getInstance().addListener(activationListener);
    }

    public void setPointListener(SelmetiaOfferWallListener<Point> listener) {
        this.pointListener = listener;
    }

	private ConfigListener configListener = new ConfigRefreshListener(this);

	private void reloadCaches(Context context) {
		EventReportManager.getInstance().loadEvents();
		CacheLoader.getInstance().load();
	}

    public void open(Context context, SelmetiaOfferWallListener<Void> listener) {
		// Without a device ID the listener goes to the session to be answered later. A closed ad
		// switch reports AD_SWITCH_CLOSE, and otherwise the activity starts and success is
		// reported with null.
		if (!OfferWallSession.getInstance().isDeviceIdSet()) {
			OfferWallSession.getInstance().setListener(true, listener);
		} else if (OfferWallSession.getInstance().getServerConfig().adSwitch.intValue() != 1) {
			if (listener != null) {
				listener.onError(
						ErrorCode.AD_SWITCH_CLOSE.code,
						ErrorCode.getMessage(ErrorCode.AD_SWITCH_CLOSE));
			}
		} else {
			Intent offerIntent = new Intent(context, OfferWallActivity.class);
			// NEW_TASK lets a context that is not an Activity start it; SINGLE_TOP reuses a copy
			// already on top instead of stacking another.
			offerIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(offerIntent);
			if (listener != null) {
				listener.onSucceed(null);
			}
		}
    }

    public static OfferWallManager getInstance() {
		if (instance == null) {
			instance = new OfferWallManager();
		}
		return instance;
	}

	private SelmetiaOfferWallListener<Void> listener;

	public void setListener(SelmetiaOfferWallListener<Void> l) {
		this.listener = l;
	}

	public SelmetiaOfferWallListener<Void> getListener() {
		return this.listener;
	}

    public void close(Context context) {
		NetworkMonitor.getInstance().unregister(context);
        EventReportManager.getInstance().removeListener(activationListener);
        EventReportManager.getInstance().flushPending();

		// For example, init at 1000 ms and close at 4500 ms on the same network saves "3500", and
		// the next init reports 3500. If the network changed, nothing is saved and the flag is
		// cleared.
		if (networkType != NetworkUtils.getNetworkType(context)) {
			loadReportPending = false;
		} else {
			loadReportPending = true;
			PrefsUtils
					.putString(context,
							"com.selmetia.default",
							"_offerwall_ld",
							String.valueOf(System.currentTimeMillis()
									- openTime));
			OfferWallSession.getInstance().setListener(false, null);
		}
		OfferWallSession.getInstance().checkExpiry(context);
    }

	private AdEventListener activationListener = new ActivationListener(this);

	/**
	 * Read by ActivationListener and PointCallbackAdapter; while null, activation events trigger
	 * no points fetch.
	 */
	SelmetiaOfferWallListener<Point> pointListener;

	public int getState() {
		return state;
	}

	public void sendCloseBroadcast(Context context) {
		Intent intent = new Intent("com.selmetia.offerwall.action.close");
		context.sendBroadcast(intent);
	}
}
