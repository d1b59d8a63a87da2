/*
 * Chooses the next screen when the splash animation ends; start and repeat events are ignored.
 */
package cn.zalvovo.pockettranslator.activity;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity splashActivity;

    SplashAnimationListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A missing "first" key counts as true, so a fresh install goes to the guide; MainActivity
        // writes false on pause.
        if (splashActivity.preferences.getBoolean("first", true)) {
            splashActivity.goToGuide();
        } else
            splashActivity.goToMain();
    }
}
