/*
 * Round-trip tests of SharedPrefsObjectStore: saveList writes a list under a preferences name and
 * loadList reads it back as the given class. Loaded lists are sorted before being compared, so the
 * tests do not depend on the order they come back in.
 */
package com.zennora.sdk.custom.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zennora.sdk.custom.CocoaWifiDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsObjectStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPrefsObjectStore store = new SharedPrefsObjectStore();

    /** A saved class with a constant. */
    public static class Visit {
        public static final String KIND = "visit";
        public String place;
    }

    @Test
    public void savesAndLoadsAListOfObjects() {
        final CocoaWifiDetail first = new CocoaWifiDetail();
        final CocoaWifiDetail second = new CocoaWifiDetail();
        first.taskId = "t1";
        first.appName = "Wifi Map";
        first.percentage = 50f;
        second.taskId = "t2";
        second.completedCount = 7L;

        // List equality relies on the ad detail class's equals; the fields are also checked one by
        // one so that a loosely defined equals cannot hide lost data.
        assertTrue(store.saveList(context, "downloads", Arrays.asList(first, second)));
        final List<CocoaWifiDetail> loaded = store.loadList(context, "downloads", CocoaWifiDetail.class);
        // Sorting by task ID puts "t1" first, matching the saved order.
        loaded.sort(Comparator.comparing(detail -> detail.taskId));

        assertEquals(Arrays.asList(first, second), loaded);
        assertEquals("Wifi Map", loaded.get(0).appName);
        assertEquals(50f, loaded.get(0).percentage, 0f);
        assertEquals(7L, loaded.get(1).completedCount);
    }

    @Test
    public void keepsTwoAdsWithoutTaskIds() {
        // Both ads have null task IDs, and both must still come back, so a missing task ID cannot
        // make one entry overwrite the other.
        final CocoaWifiDetail first = new CocoaWifiDetail();
        final CocoaWifiDetail second = new CocoaWifiDetail();
        first.appName = "Wifi Map";
        second.appName = "Tokyo Metro";

        store.saveList(context, "ads", Arrays.asList(first, second));
        final List<CocoaWifiDetail> loaded = store.loadList(context, "ads", CocoaWifiDetail.class);
        loaded.sort(Comparator.comparing(detail -> detail.appName));

        assertEquals("Tokyo Metro", loaded.get(0).appName);
        assertEquals("Wifi Map", loaded.get(1).appName);
    }

    @Test
    public void loadsObjectsOfAClassWithAConstant() {
        final Visit visit = new Visit();
        visit.place = "Kyoto";

        store.saveList(context, "visits", Arrays.asList(visit));

        assertEquals("Kyoto", store.loadList(context, "visits", Visit.class).get(0).place);
    }
}
