/*
 * Plays the splash animation and, through SplashAnimationListener, moves on when it ends: to
 * GuideActivity while the "first" flag in "mypreference" is still true, otherwise to MainActivity.
 * Both paths finish the splash so Back cannot return to it.
 */
package cn.zalvovo.pockettranslator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import cn.zalvovo.pockettranslator.R;

public class SplashActivity extends Activity {
    private Animation splashAnimation;
    private ImageView scaleImage;
    SharedPreferences preferences;

    private void initViews() {
        scaleImage = (ImageView) findViewById(R.id.scale_image);
        splashAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_anim);
        scaleImage.setAnimation(splashAnimation);
        splashAnimation.setAnimationListener(new SplashAnimationListener(this));
        // Loaded in onCreate, well before the animation ends and the listener reads it.
        preferences = getSharedPreferences("mypreference", Context.MODE_PRIVATE);
    }

    final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    final void goToGuide() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        initViews();
    }
}
