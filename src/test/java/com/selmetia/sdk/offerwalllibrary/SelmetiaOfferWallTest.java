/*
 * Robolectric tests of the offer-wall SDK through its static entry class, covering the init
 * handshake, opening the wall, destroy, the event report queue, points, installed-app stats and
 * download resume. Before each test, newProcess() nulls the SDK singletons by reflection. init()
 * then adds a listener that records the type code of each reported event into reported. settle()
 * drains every looper several times so posted work runs. await() polls with real sleeps for work
 * done on other threads. Server-side state is set up and read through the static helpers on
 * OfferWallServer.
 */
package com.selmetia.sdk.offerwalllibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.selmetia.sdk.offerwalllibrary.entity.AdEvent;
import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.selmetia.sdk.offerwalllibrary.entity.InitRequest;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.entity.ServerConfig;
import com.selmetia.sdk.offerwalllibrary.manager.AdEventListener;
import com.selmetia.sdk.offerwalllibrary.manager.AppDownloadManager;
import com.selmetia.sdk.offerwalllibrary.manager.CodecManager;
import com.selmetia.sdk.offerwalllibrary.manager.EventReportManager;
import com.selmetia.sdk.offerwalllibrary.manager.NetworkMonitor;
import com.selmetia.sdk.offerwalllibrary.manager.OfferWallManager;
import com.selmetia.sdk.offerwalllibrary.manager.PointManager;
import com.selmetia.sdk.offerwalllibrary.manager.StatsManager;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.EventType;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallServer;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.PrefsUtils;
import com.selmetia.sdk.offerwalllibrary.other.TaskRunner;
import com.sun.net.httpserver.HttpServer;
import com.zennora.sdk.custom.other.DownloadService;
import com.zennora.sdk.custom.other.SharedPrefsObjectStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quatetix.library.json.JsonUtils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The offer wall's jobs, from SelmetiaOfferWall through the SDK's own classes. */
@RunWith(RobolectricTestRunner.class)
public class SelmetiaOfferWallTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Used to remove the active network and later restore the saved NetworkInfo.
	 */
	private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
	/** Event types the stand-in server took, in order. */
	private final List<Integer> reported = new ArrayList<Integer>();

	/** What a listener got: results, or error codes. */
	@SuppressWarnings("rawtypes")
	static class Calls extends ArrayList<Object> implements SelmetiaOfferWallListener {
		@Override
		public void onSucceed(Object result) {
			// A success with no payload is recorded as "opened", so list equality can tell that a
			// success happened.
			add(result == null ? "opened" : result);
		}

		@Override
		public void onError(int code, String message) {
			// Errors are recorded as the bare Integer code, so one list can mix results and codes.
			add(code);
		}
	}

	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	/** Drops the SDK's singletons, as a new process would. */
	private void newProcess() throws Exception {
		// Each listed class must declare a static field named exactly "instance", or
		// getDeclaredField throws NoSuchFieldException; shared preferences are left alone, so
		// stored data survives a simulated restart.
		for (Class<?> c : Arrays.asList(OfferWallManager.class, OfferWallSession.class, EventReportManager.class,
				NetworkMonitor.class, AppDownloadManager.class, CodecManager.class, StatsManager.class,
				TaskRunner.class, DownloadService.class)) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
	}

	/** init, the handshake answered, and the reported events recorded. */
	private void init() {
		SelmetiaOfferWall.init(app);
		// The listener is added after init but before settle(), so it still sees events that init
		// queues for asynchronous sending, such as resent stored ones.
		EventReportManager.getInstance().addListener(new AdEventListener() {
			public void onEventAdded(AdEvent ev) {
			}

			public void onEventsReported(List<AdEvent> eventList) {
				for (AdEvent ev : eventList) {
					reported.add(ev.eventType);
				}
			}

			public void onEventsFailed(List<AdEvent> eventList) {
			}
		});
		settle();
	}

	private static void settle() {
		// Four passes, because work run on one looper can post follow-up work to another; a chain
		// longer than four hops would still be queued.
		for (int i = 0; i < 4; i++) {
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idle();
			}
		}
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 500 tries 20 ms apart, about ten seconds, after which the final assertTrue fails
		// instead of the test hanging.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			settle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void initStoresSessionKeysEncryptedAndResendsStoredEvents() throws Exception {
		// A stored click event is placed under the report queue's preferences name before init;
		// init resends it, reporting type code 300, and then clears that file.
		new SharedPrefsObjectStore().saveList(app, "com.selmetia.offerwall.r",
				Arrays.asList(new AdEvent(EventType.AD_CLICK, "stored")));
		init();
		assertEquals(Arrays.asList(300), reported);
		assertTrue(app.getSharedPreferences("com.selmetia.offerwall.r", 0).getAll().isEmpty());

		// The "_ck" record is Base64 (NO_WRAP) of data that decryptSecondary turns back into
		// InitRequest JSON; the 24-character sign must not appear in the stored text.
		String record = PrefsUtils.getString(app, "com.selmetia.default", "_ck");
		InitRequest keys = JsonUtils.fromJson(new String(CodecManager.getInstance().decryptSecondary(
				Base64.decode(record, Base64.NO_WRAP))), InitRequest.class);
		assertEquals(24, keys.keys.get(0).sign.length());
		assertFalse(record.contains(keys.keys.get(0).sign));
		assertEquals(1, OfferWallSession.getInstance().getPairs().size());

		// After a simulated restart, a second init leaves the stored key record exactly as it was.
		newProcess();
		init();
		assertEquals(record, PrefsUtils.getString(app, "com.selmetia.default", "_ck"));
	}

	@Test
	public void openStartsTheWallAfterTheHandshakeOrReportsTheSwitchClosed() {
		Calls calls = new Calls();
		SelmetiaOfferWall.init(app);
		// No callback arrives until settle() lets the handshake finish; after that the listener
		// gets "opened" and the wall activity is started.
		SelmetiaOfferWall.open(app, calls);
		assertTrue(calls.isEmpty());
		settle();
		assertEquals(Arrays.asList("opened"), calls);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(OfferWallActivity.class.getName(), started.getComponent().getClassName());

		// An empty ServerConfig replaces the session's config; open then reports AD_SWITCH_CLOSE
		// at once, with no settle(), and starts no activity.
		OfferWallSession.getInstance().setServerConfig(new ServerConfig());
		SelmetiaOfferWall.open(app, calls);
		assertEquals(Arrays.asList("opened", ErrorCode.AD_SWITCH_CLOSE.code), calls);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void destroyUnregistersFlushesAndStoresTheOpenTime() throws Exception {
		Intent connectivityChange = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		init();
		// An added click event is not sent by settle() alone; it waits in the queue until
		// something flushes it.
		EventReportManager.getInstance().addEvent(new AdEvent(EventType.AD_CLICK, "ad"));
		settle();
		assertTrue(reported.isEmpty());
		assertFalse(shadowOf(app).getReceiversForIntent(connectivityChange).isEmpty());

		// destroy removes the connectivity receiver that init registered, flushes the queued click
		// (300) and stores "_offerwall_ld".
		SelmetiaOfferWall.destroy(app);
		settle();
		assertTrue(shadowOf(app).getReceiversForIntent(connectivityChange).isEmpty());
		assertEquals(Arrays.asList(300), reported);
		assertNotNull(PrefsUtils.getString(app, "com.selmetia.default", "_offerwall_ld"));

		// The next init in this process reports the stored load time.
		SelmetiaOfferWall.init(app);
		// Unlike the click event, the launch-duration event is only seen after an explicit flush.
		EventReportManager.getInstance().flushPending();
		settle();
		assertEquals(Arrays.asList(300, EventType.APP_LAUNCH_DURATION.code), reported);
	}

	@Test
	public void eventsQueueFlushAndAreResentByTheNextInitAfterAFailure() throws Exception {
		// Queue and flush as such: destroyUnregistersFlushesAndStoresTheOpenTime.
		init();
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the flushed event is not reported; it is sent as 200 only after
		// the network is restored, a restart is simulated and init runs again.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		EventReportManager.getInstance().addEvent(new AdEvent(EventType.AD_DISPLAY_START, "ad"));
		EventReportManager.getInstance().flushPending();
		settle();
		assertTrue(reported.isEmpty());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		newProcess();
		init();
		assertEquals(Arrays.asList(200), reported);
	}

	@Test
	public void activationFetchesPointsAndExchangeSpendsThem() {
		init();
		// The device is credited 30 before activation, so the activation report (600) makes the
		// point listener receive a balance of 30.
		OfferWallServer.credit(OfferWallSession.getInstance().getDeviceId(), 30);
		Calls points = new Calls();
		OfferWallManager.getInstance().setPointListener(points);
		EventReportManager.getInstance().addEvent(new AdEvent(EventType.APP_ACTIVATED, "app"));
		settle();
		assertEquals(Arrays.asList(600), reported);
		assertEquals(30, ((Point) points.get(0)).balance);

		Calls exchange = new Calls();
		// settle() between the two exchanges lets the first finish: 30 minus 20 leaves 10, so the
		// second request for 20 fails with POINT_NOT_ENOUGH.
		PointManager.getInstance().exchangePoints(20, "order-1", exchange);
		settle();
		PointManager.getInstance().exchangePoints(20, "order-2", exchange);
		settle();
		assertEquals(10, ((Point) exchange.get(0)).balance);
		assertEquals(ErrorCode.POINT_NOT_ENOUGH.code, exchange.get(1));
	}

	@Test
	public void statsFlushSendsTheInstalledApps() {
		PackageInfo game = new PackageInfo();
		game.packageName = "com.example.game";
		// The package is installed before init so it is already there when the stats flush
		// collects the installed apps.
		shadowOf(app.getPackageManager()).installPackage(game);
		init();
		StatsManager.getInstance().flush();
		settle();
		assertTrue(OfferWallServer.getAppList(OfferWallSession.getInstance().getDeviceId())
				.contains("com.example.game"));
	}

	@Test
	public void downloadKeptAfterANetworkFailureResumesAndInstalls() throws Exception {
		// Gives the data directory nonzero block counts in the shadow StatFs.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000);
		int port;
		// Takes a free port and closes it again, so nothing listens there when the first download
		// attempt connects.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		final byte[] apk = new byte[20000];
		AdTask task = new AdTask();
		task.appName = "Game";
		task.appVersion = "1.0";
		task.appDownloadUrl = "http://127.0.0.1:" + port + "/game.apk";
		init();
		// Retries fire without delay so the failure and resume steps finish within await's limit.
		DownloadService.getInstance().retryDelayMs = 0;

		// No host and no network: the task is kept for resume.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		AppDownloadManager.getInstance().startDownload(app, task);
		// The network-failure toast is the sign that the task was paused and kept for resume.
		await(() -> "网络异常，请检查网络连接，下载任务暂停。".equals(ShadowToast.getTextOfLatestToast()));

		// The server is only started after the failure, on the port the task's URL already names.
		HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		host.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(apk);
			}
		});
		host.start();
		try {
			shadowOf(connectivity).setActiveNetworkInfo(network);
			// The broadcast carries the restored NetworkInfo under "networkInfo"; the download
			// counts as finished once an activity, the installer, has been started.
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", network));
			await(() -> shadowOf(app).peekNextStartedActivity() != null);
		} finally {
			host.stop(0);
		}
		// The file name is appName_appVersion.apk, here "Game_1.0.apk", inside the service's
		// download directory.
		File file = new File(DownloadService.getInstance().downloadDir, "Game_1.0.apk");
		assertEquals(apk.length, file.length());
		Notification progress = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals("100%", progress.extras.getString(Notification.EXTRA_TEXT));
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(file.getPath(), install.getData().getPath());
		// Only the download start and completed events are reported, in that order, once the queue
		// is flushed.
		EventReportManager.getInstance().flushPending();
		settle();
		assertEquals(Arrays.asList(EventType.APP_DOWNLOAD_START.code, EventType.APP_DOWNLOAD_COMPLETED.code),
				reported);
	}
}
