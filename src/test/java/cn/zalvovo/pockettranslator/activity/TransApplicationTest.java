/*
 * Runs TransApplication.onCreate against a planted location and a fake geocoder, then checks what
 * it has set up: the city name, the image loader, the speech utility, the database tables, an
 * analytics log line and the toast helper. The GPS last-known location is placed on the shadow
 * LocationManager before onCreate, and CityGeocoder answers any reverse lookup with its single
 * address, so the city comes from that address's locality.
 */
package cn.zalvovo.pockettranslator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.cloud.SpeechUtility;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.dao.CollectionDao;
import cn.zalvovo.pockettranslator.util.BrowserUtil;
import cn.zalvovo.pockettranslator.util.ToastUtil;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TransApplicationTest.CityGeocoder.class)
public class TransApplicationTest {

    /** A geocoder shadow answering every Geocoder the app creates with one address. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so the test can set its locality before onCreate, and the shadow hands back this
         * same object.
         */
        static Address address = new Address(Locale.CHINA);

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Coordinates and max are ignored, so any location maps to this one address.
            return Collections.singletonList(address);
        }
    }

    @Test
    public void startSetsUpServicesAndLocatesTheCity() {
        TransApplication app = (TransApplication) RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.23);
        location.setLongitude(121.47);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        CityGeocoder.address.setLocality("上海市");
        app.onCreate();
        // Runs the work onCreate posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The locality was set to 上海市, and the name is expected one character shorter, without the
        // trailing 市.
        assertEquals("上海", BrowserUtil.cityName);
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());
        assertNotNull(SpeechUtility.getUtility());
        // The tables are there (a query on a missing one throws), whatever rows earlier tests left.
        assertNotNull(CollectionDao.getInstance().listCollections());
        assertEquals("report TransApplication", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        ToastUtil.showText(R.string.exit_hint);
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.exit_hint), toastText.getText());
    }
}
