/*
 * Builds and drives the button bar used during route guidance: view-mode toggle, play/pause,
 * speed, route refresh, traffic and a bottom button, plus a map panel and an overview control. The
 * constructor looks the widgets up by view ID, and which ones are looked up depends on
 * BNavConfig.pRGLocateMode and the enable flags, so the refresh and traffic views may stay null
 * and later methods guard against that. Package-visible methods such as cycleGuidanceSpeed,
 * togglePlayState, toggleTraffic and startRouteRefresh carry out button actions; each changes the
 * guider, map controller or preferences and then swaps the matching icon. Each icon comes from a
 * night/day drawable pair chosen by nightMode, while speedState, playState and trafficOn decide
 * which pair applies, and setNightMode and onShow reapply them. onShow and onHide animate and
 * toggle visibility before delegating to BaseSubview.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.LocationHolder;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideMapController;
import com.baidu.navisdk.ui.routeguide.control.RouteRefreshController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;

/**
 * Extends BaseSubview, whose onShow and onHide run last from the overrides below; the listener
 * field assigned in the constructor is inherited from it.
 */
public class RouteGuideToolbar extends BaseSubview {

    /**
     * Speed step, cycling 1 to 2 to 3 and back to 1 in cycleGuidanceSpeed; setNightMode reads it
     * to redraw the icon for the current step.
     */
    private int speedState = 1;
    /**
     * 1 while guidance runs and 2 after togglePlayState has paused it; onShow and setNightMode
     * read it to pick the play icon pair in locate mode 2.
     */
    private int playState = 1;

    /**
     * Starts true, so the constructor picks the first drawable of each night/day pair until
     * setNightMode is called.
     */
    private boolean nightMode = true; // 夜间模式

    /**
     * Mirrors the NAVI_ITS_ON_OFF preference, loaded in setupTrafficButton; toggleTraffic acts
     * only when the field and the preference agree.
     */
    private boolean trafficOn = false;

    private MapPanel mapPanel;
    /**
     * Holds 1, 2 or 3 as last set by setViewMode, and stays 0 until a matching mode is passed.
     */
    int viewMode;
    /**
     * Lets setViewMode log its statistics event only once; it is cleared only by a call matching
     * mode 1 or 2.
     */
    private boolean firstShow = true;
    Context context;

    /**
     * Looked up only when locate mode is not 2 and road-condition display is enabled; otherwise
     * null, which is why updateTrafficIcon and the visibility methods check it first.
     */
    private ImageButton trafficButton;
    private ImageButton viewToggleButton;
    private ProgressBar loadingBar;
    private OverviewControl overviewControl;
    private ImageButton playButton;
    private ImageButton speedButton;
    /**
     * refreshButton, refreshTipLayout and refreshTipView are looked up only when locate mode is
     * not 2 and stay null in mode 2.
     */
    private ImageButton refreshButton;
    LinearLayout refreshTipLayout;
    private ImageView refreshTipView;
    private ImageButton bottomButton;

    /**
     * Finds each widget by numeric view ID inside the given root view and wires its click listener
     * with this toolbar; most views start invisible and onShow reveals them later with an
     * animation.
     */
    public RouteGuideToolbar(Context context, View view, SubviewListener subviewListener) {
        this.context = context;
        listener = subviewListener;
        mapPanel = new MapPanel(context, view);
        viewToggleButton = (ImageButton) view.findViewById(2131165304);
        viewToggleButton.setVisibility(View.INVISIBLE);
        loadingBar = (ProgressBar) view.findViewById(2131165305);
        loadingBar.setVisibility(View.GONE);
        // The listener receives this toolbar and the context.
        viewToggleButton.setOnClickListener(new ViewModeClickListener(this, context));
        
        overviewControl = new OverviewControl(context, view);
        overviewControl.getView().setVisibility(View.INVISIBLE);
        overviewControl.setListener(new OverviewClickListener(this));
        
        playButton = (ImageButton) view.findViewById(2131165294);
        playButton.setOnClickListener(new PlayClickListener(this, context));
        // In locate mode 2 the play button shows the menu_list_line/minute pair, the one used
        // while playState is 1, and is visible at once; other modes use the
        // selector_full_screen_option/selector_play_option pair and start hidden.
        if (BNavConfig.pRGLocateMode == 2) {
            playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.menu_list_line) : JarUtils
                    .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.minute));
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.selector_full_screen_option) : JarUtils
                    .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.selector_play_option));
            playButton.setVisibility(View.INVISIBLE);
        }
        
        // Starts on the speedState 1 pair, the same pair cycleGuidanceSpeed sets when it wraps
        // from 3 back to 1.
        speedButton = (ImageButton) view.findViewById(2131165295);
        speedButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
            cn.zalvovo.pockettranslator.R.drawable.view_trans_history_alter) : JarUtils
                .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.web_back));
        speedButton.setOnClickListener(new SpeedClickListener(this, context));
        // Outside locate mode 2 the refresh and traffic widgets are wired; in mode 2 they are
        // never looked up and remain null.
        if (BNavConfig.pRGLocateMode == 2) {
            speedButton.setVisibility(View.VISIBLE);
        } else {
            speedButton.setVisibility(View.INVISIBLE);
            refreshButton = (ImageButton) view.findViewById(2131165296);
            refreshTipLayout = (LinearLayout) view.findViewById(2131165297);
            refreshTipView = (ImageView) view.findViewById(2131165298);
            if (BNavConfig.pRGNetRefreshEnable) {
                refreshButton.setBackgroundDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.collect_icon) : JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_click));
                refreshButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.selector_search_option) : JarUtils
                        .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.selector_stop_option));
                refreshButton.setVisibility(View.VISIBLE);
                // 这里是用来控制那个刷新按钮处的浮层的
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context
                        .getApplicationContext());
                // The tip overlay is shown while the newbie-guide preference is true, which is
                // also the result when the key was never written; RefreshGuideClickListener
                // receives the same preference helper.
                if (preferenceHelper.getBoolean("sp_net_refresh_newbie_guide",
                        true)) {
                    refreshTipLayout.setVisibility(View.VISIBLE);
                    refreshTipView.setOnClickListener(new RefreshGuideClickListener(this, preferenceHelper));
                }
                refreshButton.setOnClickListener(new RefreshClickListener(this));
            } else {
                // With net refresh disabled the button and tip are hidden, and the button gets no
                // click listener.
                refreshButton.setVisibility(View.INVISIBLE);
                refreshTipLayout.setVisibility(View.INVISIBLE);
            }
            // Runs after playButton has been assigned, because it may hide that button.
            setupTrafficButton(view);
        }
        // The bottom button is wired in every locate mode and starts invisible.
        bottomButton = (ImageButton) view.findViewById(2131165287);
        bottomButton.setOnClickListener(new BottomClickListener(this));
        bottomButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Does nothing unless road-condition display is enabled, leaving trafficButton null. Otherwise
     * it restores trafficOn from the NAVI_ITS_ON_OFF preference, defaulting to false, logs event
     * 10153 when on or 10154 when off, and draws the icon.
     */
    private void setupTrafficButton(View view) {
        if (BNavConfig.pRGRoadConditionEnable) {
            trafficButton = (ImageButton) view.findViewById(2131165299);
            trafficOn = PreferenceHelper.getInstance(context).getBoolean(
                "NAVI_ITS_ON_OFF", false);
            if (trafficOn) {
                BNStatisticsManager.onEvent(context, "10153",
                        "10153");
            } else {
                BNStatisticsManager.onEvent(context, "10154",
                        "10154");
            }
            
            // Must follow the lookup and the trafficOn restore, since updateTrafficIcon reads
            // both.
            updateTrafficIcon();
            trafficButton.setOnClickListener(new TrafficClickListener(this));
            // Hides the play button in this configuration; onShow, onHide and setPlayVisible skip
            // the play button when road-condition display is on in locate mode 1, so it stays
            // hidden there.
            playButton.setVisibility(View.INVISIBLE);
        }
    }

    private void resetMapPanel() {
        mapPanel.reset();
    }

    private void hideOverview() {
        overviewControl.hide();
    }

    /**
     * Each call advances one step and passes a new value to setGuidanceSpeed: state 1 sends 20 and
     * moves to 2, state 2 sends 40 and moves to 3, state 3 sends -60 and returns to 1. Any other
     * speedState value changes nothing. The icon set on entering each state is the one
     * setNightMode redraws for it.
     */
    final void cycleGuidanceSpeed() {
        switch (speedState) {
            case 1:
                BNRouteGuider.getInstance().setGuidanceSpeed(20);
                speedButton.setImageDrawable( nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.web_refresh)
                        : JarUtils.getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.xlist_footer_bg));
                speedState = 2;
                break;
            case 2:
                BNRouteGuider.getInstance().setGuidanceSpeed(40);
                speedButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.xlist_header_arrow) : JarUtils
                        .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.xlistview_loading));
                speedState = 3;
                break;
            case 3:
                BNRouteGuider.getInstance().setGuidanceSpeed(-60);
                speedButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.view_trans_history_alter) : JarUtils
                        .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.web_back));
                speedState = 1;
                break;
        }
    }

    final void onIdle() {
    }

    /**
     * Resets rotation, overlooking and both offsets to 0, moves the centre to the current
     * location, and hands the status back to the map controller with 300 as the second argument.
     * Nothing happens when the controller returns no map status.
     */
    final void centerOnCurrentLocation() {
        // currentLocation is dereferenced below without a null check, so a missing current location
        // throws only when mapStatus is non-null.
        GeoPoint currentLocation = LocationHolder.getInstance().getCurrentLocation();
        MapStatus mapStatus = RouteGuideMapController.getInstance().getMapStatus();
        if (mapStatus != null) {
            mapStatus._Rotation = 0;
            mapStatus._Overlooking = 0;
            mapStatus._Xoffset = 0;
            mapStatus._Yoffset = 0;
            // Each E6 coordinate is divided by 100000.0 before conversion, so 11600000 is passed
            // as 116.0; the returned Bundle carries the converted centre under the keys MCx and
            // MCy.
            Bundle bundle = JNITools.LL2MC(currentLocation.getLongitudeE6() / 100000.0,
                    currentLocation.getLatitudeE6() / 100000.0);
            mapStatus._CenterPtX = bundle.getInt("MCx");
            mapStatus._CenterPtY = bundle.getInt("MCy");
            RouteGuideMapController.getInstance().setMapStatus(mapStatus, 300);
        }
    }

    /**
     * In state 1 it logs 10116, pauses guidance, shows the play_click/play_normal pair and moves
     * to 2; in state 2 it logs 10117, resumes, restores the menu_list_line/minute pair and moves
     * back to 1. The context parameter is used only for statistics and shadows the field.
     */
    void togglePlayState(Context context) {
        if (playState == 1) {
            BNStatisticsManager.onEvent(context, "10116",
                    "10116");
            BNRouteGuider.getInstance().pauseRouteGuide();
            playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.play_click) : JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.play_normal));
            playState = 2;
        } else if (playState == 2) {
            BNStatisticsManager.onEvent(context, "10117",
                    "10117");
            BNRouteGuider.getInstance().resumeRouteGuide();
            playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.menu_list_line) : JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.minute));
            playState = 1;
        }
    }

    /**
     * Acts only when trafficOn and the stored preference agree: both off turns traffic on, both on
     * turns it off. If they disagree neither branch runs, yet event 10152 is still logged and the
     * icon redrawn.
     */
    final void toggleTraffic() {
        if (!trafficOn
                && !PreferenceHelper.getInstance(context).getBoolean(
                    "NAVI_ITS_ON_OFF", false)) {
            // Turning on needs a network; without one a toast is shown, trafficOn is set false and
            // the preference is left unchanged.
            if (NetworkUtils.isNetworkAvailable(context)) {
                RouteGuideMapController.getInstance().setTrafficUpdateEnabled(true);
                RouteGuideMapController.getInstance().showTrafficMap(true);
                // Preference and field are both set true, so the next call takes the turn-off
                // branch.
                PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", true);
                trafficOn = true;
                TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(
                    cn.zalvovo.pockettranslator.R.id.inherit));
                BNStatisticsManager.onEvent(context, "10153",
                        "10153");
            } else {
                TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(
                    cn.zalvovo.pockettranslator.R.id.software));
                trafficOn = false;
            }
        } else if (trafficOn
                && PreferenceHelper.getInstance(context).getBoolean(
                    "NAVI_ITS_ON_OFF", false)) {
            // Turning off hides the traffic layer, then clears both the preference and the field
            // so the next call takes the turn-on branch.
            RouteGuideMapController.getInstance().showTrafficMap(false);
            PreferenceHelper.getInstance(context).putBoolean("NAVI_ITS_ON_OFF", false);
            trafficOn = false;
            TipTool.onCreateToastDialog(context, JarUtils.getResources().getString(
                cn.zalvovo.pockettranslator.R.id.ltr));
            BNStatisticsManager.onEvent(context, "10154", "10154");
        }
        // Logged on every call, whichever branch ran.
        BNStatisticsManager.onEvent(context, "10152",
                "10152");
        updateTrafficIcon();
    }
    
    /**
     * Uses the floatview_down/floatview_up pair when traffic is on and the feedbakc_eb/floatview
     * pair when off, choosing within each pair by nightMode; it does nothing while trafficButton
     * is null.
     */
    private void updateTrafficIcon() {
        if (trafficButton != null) {
            if (trafficOn) {
                trafficButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.floatview_down) : JarUtils
                        .getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.floatview_up));
            } else {
                trafficButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.feedbakc_eb) : JarUtils
                        .getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.floatview));
            }
        }
    }

    /**
     * Logs event 10139, then asks the refresh controller to start with 60000 as its argument; the
     * context parameter shadows the field.
     */
    void startRouteRefresh(Context context) {
        BNStatisticsManager.onEvent(context, "10139",
                "10139");
        RouteRefreshController.getInstance().startRefresh(60000);
    }

    /**
     * mode is compared with three drawable resource constants, the same ones used as night icons:
     * s22 sets viewMode 1, selector_trans_option sets 2 and search_normal sets 3, each with its
     * icon chosen by nightMode. Any other value leaves the icon and viewMode unchanged.
     */
    public void setViewMode(int mode) {
        if (mode == cn.zalvovo.pockettranslator.R.drawable.s22) {
            viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.s22) : JarUtils
                    .getResources()
                    .getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.s23));
            viewMode = 1;
            // Only the first call matching mode 1 or 2 logs an event, 10123 or 10121 in locate
            // mode 2 and 10129 or 10127 otherwise; mode 3 neither logs nor clears firstShow.
            if (firstShow && context != null) {
                if (BNavConfig.pRGLocateMode == 2) {
                    BNStatisticsManager.onEvent(context, "10123",
                            "10123");
                } else {
                    BNStatisticsManager.onEvent(context, "10129",
                            "10129");
                }
                firstShow = false;
            }
        } else if (mode == cn.zalvovo.pockettranslator.R.drawable.selector_trans_option) {
            viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.selector_trans_option) : JarUtils
                    .getResources().getDrawable(cn.zalvovo.pockettranslator.R.drawable.selector_view_option));
            viewMode = 2;
            if (firstShow && context != null) {
                if (BNavConfig.pRGLocateMode == 2) {
                    BNStatisticsManager.onEvent(context, "10121",
                            "10121");
                } else {
                    BNStatisticsManager.onEvent(context, "10127",
                            "10127");
                }
                firstShow = false;
            }
        } else if (mode == cn.zalvovo.pockettranslator.R.drawable.search_normal) {
            viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                cn.zalvovo.pockettranslator.R.drawable.search_normal) : JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.selector_collect_option));
            viewMode = 3;
        }
    }
    
    /**
     * Ignored when road-condition display is on in locate mode 1, where setupTrafficButton keeps
     * the play button hidden. Hiding uses GONE, so unlike the other hide paths the button also
     * gives up its layout space.
     */
    public void setPlayVisible(boolean visible) {
        if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
            if (playButton != null) {
                if (visible) {
                    playButton.setVisibility(View.VISIBLE);
                } else {
                    playButton.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * Hiding also hides the newbie tip, but showing does not bring the tip back. Does nothing in
     * locate mode 2, where refreshButton is null.
     */
    public void setRefreshVisible(boolean visible) {
        if (refreshButton != null) {
            if (visible) {
                refreshButton.setVisibility(View.VISIBLE);
            } else {
                refreshButton.setVisibility(View.INVISIBLE);
                if (refreshTipLayout != null) {
                    refreshTipLayout.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
    
    /**
     * Resets the map panel, then calls hide on the overview control, whereas onHide calls dismiss
     * on it.
     */
    public void resetViews() {
        resetMapPanel();
        hideOverview();
    }

    public void onRelease() {
    }
    
    /**
     * Has no effect while trafficButton is null, as in locate mode 2 or with road-condition
     * display disabled.
     */
    public void setTrafficVisible(boolean visible) {
        if (trafficButton != null) {
            if (visible) {
                trafficButton.setVisibility(View.VISIBLE);
            } else {
                trafficButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Loads one animation and attaches it only to views not already shown, so buttons that are
     * already visible do not replay it; each view is then made visible. BaseSubview.onShow runs
     * last, after all views are updated.
     */
    @Override
    protected void onShow() {
        Animation anim = JarUtils.loadAnimation(context, cn.zalvovo.pockettranslator.R.anim.popup_exit);
        mapPanel.show();
        if (!viewToggleButton.isShown()) {
            viewToggleButton.setAnimation(anim);
        }
        viewToggleButton.setVisibility(View.VISIBLE);
        if (!bottomButton.isShown()) {
            bottomButton.setAnimation(anim);
        }
        bottomButton.setVisibility(View.VISIBLE);
        if (!overviewControl.getView().isShown()) {
            overviewControl.getView().setAnimation(anim);
        }
        overviewControl.show();
        // Same guard as setPlayVisible: with road-condition display on in locate mode 1 the play
        // button stays hidden.
        if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
            if (!playButton.isShown()) {
                playButton.setAnimation(anim);
            }
            playButton.setVisibility(View.VISIBLE);
        }
        // Locate mode 2 redraws the play icon from playState and shows the speed button; other
        // modes hide the speed button and show refresh and traffic only when enabled and looked
        // up.
        if (BNavConfig.pRGLocateMode == 2) {
            if (1 == playState) {
                playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.menu_list_line) : JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.minute));
            } else {
                playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.play_click) : JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.play_normal));
            }
            if (!speedButton.isShown()) {
                speedButton.setAnimation(anim);
            }
            speedButton.setVisibility(View.VISIBLE);
        } else {
            speedButton.setVisibility(View.INVISIBLE);
            if (BNavConfig.pRGNetRefreshEnable && refreshButton != null) {
                if (!refreshButton.isShown()) {
                    refreshButton.setAnimation(anim);
                }
                refreshButton.setVisibility(View.VISIBLE);
            }
            if (BNavConfig.pRGRoadConditionEnable && trafficButton != null) {
                if (!trafficButton.isShown()) {
                    trafficButton.setAnimation(anim);
                }
                trafficButton.setVisibility(View.VISIBLE);
            }
        }
        super.onShow();
    }
    
    public void setModeButtonVisible(boolean visible) {
        if (visible) {
            viewToggleButton.setVisibility(View.VISIBLE);
        } else {
            viewToggleButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Attaches the exit animation only to views currently shown, then hides them; the overview
     * control is dismissed rather than hidden.
     */
    @Override
    protected void onHide() {
        Animation anim = JarUtils.loadAnimation(context, cn.zalvovo.pockettranslator.R.anim.right_push_in_anim);
        if (overviewControl.getView().isShown()) {
            overviewControl.getView().setAnimation(anim);
        }
        overviewControl.dismiss();
        if (viewToggleButton.isShown()) {
            viewToggleButton.setAnimation(anim);
        }
        viewToggleButton.setVisibility(View.INVISIBLE);
        if (bottomButton.isShown()) {
            bottomButton.setAnimation(anim);
        }
        bottomButton.setVisibility(View.INVISIBLE);
        if (!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
            if (playButton.isShown()) {
                playButton.setAnimation(anim);
            }
            playButton.setVisibility(View.INVISIBLE);
        }
        // The speed button is made invisible in every mode but animated only in locate mode 2.
        if (BNavConfig.pRGLocateMode == 2) {
            if (speedButton.isShown()) {
                speedButton.setAnimation(anim);
            }
        }
        speedButton.setVisibility(View.INVISIBLE);
        // The refresh button and tip are hidden together, and only when both were looked up.
        if (BNavConfig.pRGNetRefreshEnable && refreshButton != null && refreshTipLayout != null) {
            if (refreshButton.isShown()) {
                refreshButton.setAnimation(anim);
            }
            if (refreshTipLayout.isShown()) {
                refreshTipLayout.setAnimation(anim);
            }
            refreshButton.setVisibility(View.INVISIBLE);
            refreshTipLayout.setVisibility(View.INVISIBLE);
        }
        if (BNavConfig.pRGRoadConditionEnable && trafficButton != null) {
            if (trafficButton.isShown()) {
                trafficButton.setAnimation(anim);
            }
            trafficButton.setVisibility(View.INVISIBLE);
        }
        // Delegates to BaseSubview once every view has been hidden.
        super.onHide();
    }
    
    /**
     * nightMode is stored first because each ternary below and updateTrafficIcon read the field,
     * not the parameter. If any of the five core views is null the restyle is skipped entirely,
     * although the flag still changes.
     */
    public void setNightMode(boolean enable) {
        nightMode = enable;
        if (mapPanel != null && viewToggleButton != null && playButton != null
                && overviewControl != null && bottomButton != null) {
            // The view-toggle icon follows the state machine's current state name: Car3D uses
            // setViewMode's mode 1 pair, North2D the mode 2 pair, and BrowseMap or SpaceSearch the
            // mode 3 pair; any other state keeps the current icon.
            String fsmState = RouteGuideFSM.getInstance().getCurrentState();
            viewToggleButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon) : JarUtils
                    .getResources().getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.collect_click));
            bottomButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon) : JarUtils
                    .getResources().getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.collect_click));
            if ("Car3D".equals(fsmState)) {
                viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.s22) : JarUtils
                        .getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.s23));
            } else if ("North2D".equals(fsmState)) {
                viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_trans_option)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_view_option));
            } else if ("BrowseMap".equals(fsmState) || "SpaceSearch".equals(fsmState)) {
                viewToggleButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.search_normal)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_collect_option));
            }
            playButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                    .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon) : JarUtils
                    .getResources().getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.collect_click));
            // Matches the constructor and onShow: in locate mode 2 the icon depends on playState,
            // elsewhere the selector_full_screen_option/selector_play_option pair is used.
            if (BNavConfig.pRGLocateMode == 2) {
                if (1 == playState) {
                    playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.menu_list_line) : JarUtils
                            .getResources().getDrawable(
                                cn.zalvovo.pockettranslator.R.drawable.minute));
                } else {
                    playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                        cn.zalvovo.pockettranslator.R.drawable.play_click) : JarUtils
                            .getResources().getDrawable(
                                cn.zalvovo.pockettranslator.R.drawable.play_normal));
                }
            } else {
                playButton.setImageDrawable(nightMode ? JarUtils.getResources().getDrawable(
                    cn.zalvovo.pockettranslator.R.drawable.selector_full_screen_option) : JarUtils
                        .getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_play_option));
            }
            overviewControl.setNightMode(enable);
            if (speedButton != null) {
                speedButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.collect_click));
                // Redraws the icon for the current speedState, the same pair cycleGuidanceSpeed
                // set on entering that state; state 1 uses the constructor's pair.
                switch (speedState) {
                    case 1:
                        speedButton.setImageDrawable(nightMode ? JarUtils.getResources()
                                .getDrawable(
                                    cn.zalvovo.pockettranslator.R.drawable.view_trans_history_alter)
                                : JarUtils.getResources().getDrawable(
                                    cn.zalvovo.pockettranslator.R.drawable.web_back));
                        break;
                    case 2:
                        speedButton.setImageDrawable(nightMode ? JarUtils.getResources()
                                .getDrawable(cn.zalvovo.pockettranslator.R.drawable.web_refresh)
                                : JarUtils.getResources().getDrawable(
                                    cn.zalvovo.pockettranslator.R.drawable.xlist_footer_bg));
                        break;
                    case 3:
                        speedButton.setImageDrawable(nightMode ? JarUtils.getResources()
                                .getDrawable(
                                    cn.zalvovo.pockettranslator.R.drawable.xlist_header_arrow)
                                : JarUtils.getResources().getDrawable(
                                    cn.zalvovo.pockettranslator.R.drawable.xlistview_loading));
                        break;
                }
            }
            if (BNavConfig.pRGNetRefreshEnable && refreshButton != null) {
                refreshButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.collect_click));
                refreshButton.setImageDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_search_option)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.selector_stop_option));
            }
            if (BNavConfig.pRGRoadConditionEnable && trafficButton != null) {
                trafficButton.setBackgroundDrawable(nightMode ? JarUtils.getResources()
                        .getDrawable(cn.zalvovo.pockettranslator.R.drawable.collect_icon)
                        : JarUtils.getResources().getDrawable(
                            cn.zalvovo.pockettranslator.R.drawable.collect_click));
                // Called after the background is set, so the foreground icon also follows the new
                // mode.
                updateTrafficIcon();
            }
            // The map panel and overview control receive the parameter directly rather than the
            // stored field.
            mapPanel.setNightMode(enable);
        }
    }

    /**
     * 设置鸟瞰图可见性
     * 
     * @param visible
     */
    public void setOverviewVisible(boolean visible) {
        // Does nothing when overviewControl is null.
        if (overviewControl != null) {
            overviewControl.setVisible(visible);
        }
    }
}
