/*
 * Robolectric tests that click the route-guide toolbar's buttons and check the state each click
 * leaves on shared singletons: the guider's pause flag and speed, the refresh interval, the map
 * controller's traffic flags, map status and animation time, and the state machine's current
 * state. The tests also check the drawable each button ends up showing. Every test starts with
 * show(), which assigns static config fields before it builds a fresh Activity and attaches the
 * toolbar through the host helper. Network state is switched through the shadow
 * ConnectivityManager, and toasts are compared with resource text.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.RouteGuideHostExample;
import com.baidu.navisdk.ui.routeguide.control.LocationHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideMapController;
import com.baidu.navisdk.ui.routeguide.control.RouteRefreshController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.zalvovo.pockettranslator.R;

@RunWith(RobolectricTestRunner.class)
public class RouteGuideToolbarTest {

    /**
     * Raw view IDs that view() passes to findViewById; if one does not match an ID in the
     * toolbar's layout, view() returns null and the following cast or click throws
     * NullPointerException.
     */
    private static final int VIEW_MODE = 2131165304, PLAY = 2131165294, SPEED = 2131165295,
            REFRESH = 2131165296, TIP_LAYOUT = 2131165297, TIP = 2131165298, TRAFFIC = 2131165299,
            BOTTOM = 2131165287;

    private Activity activity;
    private RouteGuideToolbar toolbar;

    /**
     * Static config is assigned before the activity and toolbar are built; a second call replaces
     * both fields but resets nothing kept outside the activity.
     */
    private void show(int locateMode) {
        BNavConfig.pRGLocateMode = locateMode;
        BNavConfig.pRGNetRefreshEnable = true;
        BNavConfig.pRGRoadConditionEnable = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        toolbar = RouteGuideHostExample.show(activity);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Compares the resource ID the shadow drawable records as its source, so the check only passes
     * for drawables created from a resource ID.
     */
    private void assertIcon(int drawable, int id) {
        assertEquals(drawable,
                shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId());
    }

    private void assertToast(int text) {
        // The text is resolved through JarUtils' Resources rather than the activity's, then
        // compared with the latest toast.
        assertEquals(JarUtils.getResources().getString(text), ShadowToast.getTextOfLatestToast());
    }

    private void setNetwork(boolean up) {
        // Down means no active network at all (getActiveNetworkInfo returns null), not a
        // disconnected NetworkInfo.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(up
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    @Test
    public void playPausesAndResumesGuidance() {
        show(2);
        // The first click pauses the guider and swaps the icon; the second resumes it and restores
        // the other icon.
        view(PLAY).performClick();
        assertTrue(BNRouteGuider.getInstance().paused);
        assertIcon(R.drawable.play_click, PLAY);
        view(PLAY).performClick();
        assertFalse(BNRouteGuider.getInstance().paused);
        assertIcon(R.drawable.menu_list_line, PLAY);
    }

    @Test
    public void speedCycles() {
        show(2);
        // Both arrays are indexed by click count: click 1 expects 20, click 2 expects 40 and click
        // 3 expects -60, each with its matching icon.
        int[] speeds = {20, 40, -60};
        int[] icons = {R.drawable.web_refresh, R.drawable.xlist_header_arrow,
                R.drawable.view_trans_history_alter};
        for (int i = 0; i < 3; i++) {
            view(SPEED).performClick();
            assertEquals(speeds[i], BNRouteGuider.getInstance().guidanceSpeed);
            assertIcon(icons[i], SPEED);
        }
    }

    @Test
    public void refreshNeedsNetworkAndTipShowsUntilTapped() {
        show(1);
        // With no network, the refresh click only shows a toast and leaves the interval at 0; once
        // the network is up, the same click sets it to 60000.
        setNetwork(false);
        view(REFRESH).performClick();
        assertToast(R.id.software);
        assertEquals(0, RouteRefreshController.getInstance().refreshInterval);
        setNetwork(true);
        view(REFRESH).performClick();
        assertEquals(60000, RouteRefreshController.getInstance().refreshInterval);

        assertEquals(View.VISIBLE, view(TIP_LAYOUT).getVisibility());
        view(TIP).performClick();
        assertEquals(View.GONE, view(TIP_LAYOUT).getVisibility());
        // Building a new activity with the same locate mode keeps the tip hidden, so dismissing it
        // lasts beyond a single activity.
        show(1);
        assertEquals(View.GONE, view(TIP_LAYOUT).getVisibility());
    }

    @Test
    public void trafficTogglesMapAndPreference() {
        show(1);
        RouteGuideMapController map = RouteGuideMapController.getInstance();
        setNetwork(false);
        // Without a network the click is refused with a toast and the traffic map stays hidden.
        view(TRAFFIC).performClick();
        assertToast(R.id.software);
        assertFalse(map.trafficMapShown);
        setNetwork(true);
        view(TRAFFIC).performClick();
        assertTrue(map.trafficUpdateEnabled && map.trafficMapShown);
        // The default is false, so this only passes if true was actually stored.
        assertTrue(PreferenceHelper.getInstance(activity).getBoolean("NAVI_ITS_ON_OFF", false));
        assertToast(R.id.inherit);
        assertIcon(R.drawable.floatview_down, TRAFFIC);
        view(TRAFFIC).performClick();
        assertFalse(map.trafficMapShown);
        // The default is now true, so this only passes if the second click stored false.
        assertFalse(PreferenceHelper.getInstance(activity).getBoolean("NAVI_ITS_ON_OFF", true));
        assertToast(R.id.ltr);
        assertIcon(R.drawable.feedbakc_eb, TRAFFIC);
    }

    @Test
    public void viewModeOverviewAndRecentre() {
        show(2);
        // Two clicks step the state machine from its starting state to "Car3D" and then to
        // "North2D", each with its own icon.
        view(VIEW_MODE).performClick();
        assertEquals("Car3D", RouteGuideFSM.getInstance().currentState);
        assertIcon(R.drawable.s22, VIEW_MODE);
        view(VIEW_MODE).performClick();
        assertEquals("North2D", RouteGuideFSM.getInstance().currentState);
        assertIcon(R.drawable.selector_trans_option, VIEW_MODE);

        // The overview button is taken as the last child of the bottom button's parent, so this
        // depends on child order in that bar.
        ViewGroup bar = (ViewGroup) view(BOTTOM).getParent();
        View overview = bar.getChildAt(bar.getChildCount() - 1);
        overview.performClick();
        assertTrue(overview.isSelected());

        // The location is the same point as LL2MC(139.76, 35.68) in degrees times 100000 (139.76
        // becomes 13976000); recentring must convert it to map coordinates and write them into
        // this MapStatus.
        LocationHolder.getInstance().currentLocation = new GeoPoint(13976000, 3568000);
        MapStatus status = new MapStatus();
        // The test's own MapStatus is installed before the click so it can read the centre the
        // click writes into it.
        RouteGuideMapController.getInstance().mapStatus = status;
        view(BOTTOM).performClick();
        Bundle tokyo = JNITools.LL2MC(139.76, 35.68);
        assertEquals(tokyo.getInt("MCx"), status._CenterPtX);
        assertEquals(tokyo.getInt("MCy"), status._CenterPtY);
        assertEquals(300, RouteGuideMapController.getInstance().animationTime);
    }

    @Test
    public void nightModeAndShowHide() {
        show(1);
        // The state is set directly so that setNightMode picks the view-mode icon for "Car3D".
        RouteGuideFSM.getInstance().currentState = "Car3D";
        toolbar.setNightMode(false);
        assertIcon(R.drawable.s23, VIEW_MODE);
        assertIcon(R.drawable.selector_play_option, PLAY);
        assertIcon(R.drawable.web_back, SPEED);
        assertIcon(R.drawable.floatview, TRAFFIC);

        // hide() and show() flip these four views between INVISIBLE and VISIBLE; with locate mode
        // 1, play and speed stay INVISIBLE after show().
        int[] shown = {VIEW_MODE, BOTTOM, REFRESH, TRAFFIC};
        toolbar.hide();
        for (int id : shown) {
            assertEquals(View.INVISIBLE, view(id).getVisibility());
        }
        toolbar.show();
        for (int id : shown) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        assertEquals(View.INVISIBLE, view(PLAY).getVisibility());
        assertEquals(View.INVISIBLE, view(SPEED).getVisibility());
    }
}
