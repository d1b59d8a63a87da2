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

    @Test
    public void savesAndLoadsAListOfObjects() {
        final Context context = RuntimeEnvironment.getApplication();
        final CocoaWifiDetail first = new CocoaWifiDetail();
        final CocoaWifiDetail second = new CocoaWifiDetail();
        first.taskId = "t1";
        first.appName = "Wifi Map";
        first.percentage = 50f;
        second.taskId = "t2";
        second.completedCount = 7L;
        final SharedPrefsObjectStore store = new SharedPrefsObjectStore();

        assertTrue(store.saveList(context, "downloads", Arrays.asList(first, second)));
        final List<CocoaWifiDetail> loaded = store.loadList(context, "downloads", CocoaWifiDetail.class);
        loaded.sort(Comparator.comparing(detail -> detail.taskId));

        assertEquals(Arrays.asList(first, second), loaded);
        assertEquals("Wifi Map", loaded.get(0).appName);
        assertEquals(50f, loaded.get(0).percentage, 0f);
        assertEquals(7L, loaded.get(1).completedCount);
    }
}
