/*
 * Lets the slide menu's about-us action toggle the start drawer through MainActivity's static
 * drawerLayout, which MainActivity.initialize must already have set; unlike toggleDrawer it logs
 * no analytics event.
 */
package cn.zalvovo.pockettranslator.activity;

import android.view.Gravity;

import cn.zalvovo.pockettranslator.fragment.SlideMenuListener;

class DrawerToggleListener implements SlideMenuListener {
    final MainActivity mainActivity;

    DrawerToggleListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onAboutUs() {
        if (MainActivity.drawerLayout.isDrawerOpen(Gravity.START)) {
            MainActivity.drawerLayout.closeDrawer(Gravity.START);
        } else {
            MainActivity.drawerLayout.openDrawer(Gravity.START);
        }
    }
}
