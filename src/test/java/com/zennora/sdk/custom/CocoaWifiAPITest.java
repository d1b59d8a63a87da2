/*
 * Robolectric tests of the Wi-Fi SDK's static API class: user and platform IDs and the activation
 * callback reaching the core singleton, the ad list and its display and click reports, parcelling
 * an ad, and reading and spending points. Result records the last success value or error code.
 * Assertions follow the calls without any looper idling, so results arrive during the call itself.
 * Package installs are simulated by calling the matching manifest receivers directly.
 */
package com.zennora.sdk.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import com.zennora.sdk.custom.other.CocoaWifiServer;
import com.zennora.sdk.custom.other.WifiSdkCore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CocoaWifiAPITest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the latest value and code; code is an Integer so that null means no error was
     * reported.
     */
    private static class Result<T> implements CocoaWifiCallback<T> {
        T value;
        Integer code;

        @Override
        public void onError(final int code, final String error) {
            this.code = code;
        }

        @Override
        public void onSucceed(final T result) {
            value = result;
        }
    }

    /** Hands the broadcast to the receivers the manifest registers for it (Robolectric drops its data scheme). */
    private void install(final String packageName) {
        final Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        for (final BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
            receiver.onReceive(context, intent);
        }
    }

    @Test
    public void initKeepsUserPlatformAndActivationCallbackInCore() {
        final Result<CocoaWifiPoint> activated = new Result<>();
        CocoaWifiAPI.init(context);
        CocoaWifiAPI.setUserId("aa");
        CocoaWifiAPI.setPlatformId("p1");
        CocoaWifiAPI.addOnActivatedCallback(activated);

        // The user ID set through the API is what the core returns as its client tag.
        assertEquals("aa", WifiSdkCore.getInstance().getClientTag());
        assertEquals("p1", WifiSdkCore.getInstance().getPlatformId());
        assertSame(activated, WifiSdkCore.getInstance().getCallback());
    }

    @Test
    public void adListComesFromServiceAndReportsReachIt() {
        final Result<List<CocoaWifiDetail>> ads = new Result<>();
        CocoaWifiAPI.setUserId("u2");
        CocoaWifiAPI.obtainAdDetails(context, 1, 0, ads);

        // Reports are recorded as "kind:taskId:userId", so the first ad, task t1 for user u2,
        // gives "display:t1:u2".
        assertEquals(2, ads.value.size());
        final CocoaWifiDetail ad = ads.value.get(0);
        assertEquals("Wifi Map", ad.appName);
        assertEquals(Integer.valueOf(1), ad.adBillingMode);
        CocoaWifiAPI.reportDisplayEvent(context, ad);
        CocoaWifiAPI.reportClickEvent(context, ad);
        assertTrue(CocoaWifiServer.reports.containsAll(Arrays.asList("display:t1:u2", "click:t1:u2")));
    }

    @Test
    public void adWithoutBillingModeTravelsInAParcel() throws Exception {
        final CocoaWifiDetail ad = new CocoaWifiDetail();
        // The JSON has no billing mode, so the parcel round trip must cope with adBillingMode left
        // null.
        ad.fromJson(new JSONObject("{\"task_id\": \"t4\", \"app_name\": \"Bus Map\"}"));
        final Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // Rewinds the parcel; without this, createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);

        assertEquals("Bus Map", CocoaWifiDetail.CREATOR.createFromParcel(parcel).appName);
    }

    @Test
    public void pointsAreReadAndSpentWithErrorBeyondBalance() {
        final Result<CocoaWifiPoint> start = new Result<>();
        final Result<CocoaWifiPoint> spent = new Result<>();
        final Result<CocoaWifiPoint> over = new Result<>();
        CocoaWifiAPI.setUserId("u3");
        CocoaWifiAPI.obtainPoint(context, start);
        // The balance starts at 0; spending 20 leaves 30, so this install added 50; asking for 40
        // against 30 gives error code 2 and no value.
        install("com.example.metro");
        CocoaWifiAPI.usePoint(context, 20, "o1", spent);
        CocoaWifiAPI.usePoint(context, 40, "o2", over);

        assertEquals(0, (int) start.value.balance);
        assertEquals(30, (int) spent.value.balance);
        assertEquals(20, (int) spent.value.used);
        assertEquals(2, (int) over.code);
        assertNull(over.value);
    }

    @Test
    public void installBroadcastCreditsPointsToActivationCallback() {
        final Result<CocoaWifiPoint> activated = new Result<>();
        CocoaWifiAPI.setUserId("u5");
        CocoaWifiAPI.addOnActivatedCallback(activated);
        // Amount and balance are both 30, so user u5 had no points before this install.
        install("com.example.wifimap");

        assertEquals(30, (int) activated.value.amount);
        assertEquals(30, (int) activated.value.balance);
    }
}
