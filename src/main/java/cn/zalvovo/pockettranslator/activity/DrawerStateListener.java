/*
 * Forwards slide progress from MainActivity's drawer to whichever fragment HomeFragment is
 * currently showing, so PocketContentFragment, OnlineTranslateFragment and TravelFragment can
 * follow the menu as it moves. Open, close and state-change events are ignored.
 */
package cn.zalvovo.pockettranslator.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.zalvovo.pockettranslator.fragment.HomeFragment;
import cn.zalvovo.pockettranslator.fragment.PocketContentFragment;
import cn.zalvovo.pockettranslator.fragment.OnlineTranslateFragment;
import cn.zalvovo.pockettranslator.fragment.TravelFragment;
import cn.zalvovo.pockettranslator.views.CustomDrawerListener;

class DrawerStateListener implements CustomDrawerListener {
    private final HomeFragment contentFragment;
    final MainActivity mainActivity;

    DrawerStateListener(MainActivity activity, HomeFragment contentFragment) {
        mainActivity = activity;
        this.contentFragment = contentFragment;
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The current fragment is looked up again on every slide event, so a tab change between
        // drags is picked up; a fragment of any other type receives nothing.
        Fragment fragment = contentFragment.getCurrentFragment();
        if (fragment instanceof PocketContentFragment) {
            ((PocketContentFragment) fragment).setSlideProgress(slideOffset);
        } else if (fragment instanceof OnlineTranslateFragment) {
            ((OnlineTranslateFragment) fragment).setSlideProgress(slideOffset);
        } else if (fragment instanceof TravelFragment) {
            ((TravelFragment) fragment).setSlideProgress(slideOffset);
        }

    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
