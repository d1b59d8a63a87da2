/*
 * Hosts the main screen: a custom drawer layout with SlideMenuFragment in the left drawer and
 * HomeFragment as content. onCreate runs initialize, which starts the SDKs, registers
 * ActionReceiver, copies the bundled city database to external storage, loads phrase categories on
 * first run, wires the drawer listeners and requests the latest app version. The "first" flag in
 * the "mypreference" preferences is shared with SplashActivity and written false on every pause.
 * At the root fragment, Back must be pressed twice within two seconds to exit.
 */
package cn.zalvovo.pockettranslator.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import cn.zalvovo.pockettranslator.R;
import cn.zalvovo.pockettranslator.api.ApiClient;
import cn.zalvovo.pockettranslator.fragment.HomeFragment;
import cn.zalvovo.pockettranslator.fragment.SlideMenuFragment;
import cn.zalvovo.pockettranslator.util.Analytics;
import cn.zalvovo.pockettranslator.util.EntryRepository;
import cn.zalvovo.pockettranslator.util.ToastUtil;
import cn.zalvovo.pockettranslator.views.CustomDrawerLayout;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWall;
import com.zennora.sdk.custom.CocoaWifiAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private SlideMenuFragment leftDrawerFragment;
    /**
     * Static so DrawerToggleListener can reach it without an activity reference; it stays null
     * until initialize runs.
     */
    static CustomDrawerLayout drawerLayout;
    private ActionReceiver actionReceiver;
    /**
     * Also read by PreferenceSaveCallback, so it must be assigned before fetchAppVersion is
     * called.
     */
    SharedPreferences preferences;

    private void initialize() {
        SelmetiaOfferWall.init(this);
        CocoaWifiAPI.init(this);
        CocoaWifiAPI.setUserId("aa");
        registerActionReceiver();
        // A failed copy is only logged; the rest of initialisation still runs.
        try {
            copyCityDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        preferences = getSharedPreferences("mypreference", Context.MODE_PRIVATE);
        // Defaults to true; onPause writes false, so the category load runs only until this
        // activity has paused once.
        boolean first = preferences.getBoolean("first", true);
        if (first)
            loadCategories();

        leftDrawerFragment = new SlideMenuFragment();
        HomeFragment contentFragment = new HomeFragment();
        drawerLayout = (CustomDrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerLayout.setDrawerListener(new DrawerStateListener(this, contentFragment));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.main_left_drawer_layout,
                leftDrawerFragment);
        fragmentTransaction.replace(R.id.main_framelayout, contentFragment);
        fragmentTransaction.commit();
        leftDrawerFragment.setMenuListener(new DrawerToggleListener(this));
        ApiClient.fetchAppVersion(this, new PreferenceSaveCallback(this));
    }

    /**
     * Copies the citychina.db asset to www/citychina.db on external storage in 5 KB chunks,
     * overwriting any earlier copy on each launch. When external storage is not mounted nothing is
     * written and the asset stream is just closed.
     */
    private void copyCityDatabase() throws IOException {
        InputStream input = getAssets().open("citychina.db");
        File f;
        if (isSdCardMounted()) {
            f = new File(Environment.getExternalStorageDirectory().getPath() + "/www/");
            if (!f.exists()) {
                f.mkdirs();
            }

            FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/www/" + "citychina.db");
            byte[] data = new byte[5 * 1024];
            int len = 0;

            try {
                // read returns -1 at end of stream; only the len bytes actually read are written
                // from the buffer.
                while ((len = input.read(data)) != -1) {
                    out.write(data, 0, len);
                }

                out.flush();
            } finally {
                if (input != null) {
                    input.close();
                }

                if (out != null) {
                    out.close();
                }
            }
        } else {
            input.close();
        }
    }

    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Starts one async load per name in category_en_name. CategoryLoadCallback saves each result.
     */
    private void loadCategories() {
        // One asynchronous load per name, each with its own CategoryLoadCallback.
        String[] keys = getResources().getStringArray(R.array.category_en_name);
        for (int i = 0; i < keys.length; i++) {
            EntryRepository.getInstance().loadAsync(getApplicationContext(), keys[i], new CategoryLoadCallback(this));
        }
    }

    private void registerActionReceiver() {
        actionReceiver = new ActionReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.zalvovo.pockettranslator.content");
        intentFilter.addAction("cn.zalvovo.pockettranslator.online");
        intentFilter.addAction("cn.zalvovo.pockettranslator.travel");
        // These three actions match the ones ActionReceiver checks; the receiver is unregistered
        // in onDestroy.
        registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelmetiaOfferWall.destroy(this);
        unregisterReceiver(actionReceiver);
    }

    final void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            Analytics.logEvent(this, R.string.user_click_left_menu);
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onClick(View v) {

    }

    boolean exitHintShown = false;
    private Handler handler = new ExitHintHandler(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With fragments on the back stack, Back goes straight to super, which pops them.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Each root-level Back press restarts the two-second timer. On the first press the
                // flag is false, so it is set, the hint toast shown and the key consumed. A second
                // press within 2000 ms finds the flag still true and falls through to super, which
                // closes the activity; once the timer fires, ExitHintHandler clears the flag and
                // the cycle starts over.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 2000);
                if (!exitHintShown) {
                    exitHintShown = true;
                    ToastUtil.showText(R.string.exit_hint);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.report(this);
        SharedPreferences.Editor editor = preferences.edit();
        // After this write SplashActivity skips the guide and initialize skips loadCategories.
        editor.putBoolean("first", false);
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.report(this);
    }
}
