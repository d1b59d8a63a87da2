/*
 * Handles the app-version response from ApiClient.fetchAppVersion by storing the returned url
 * under "downapp_url" in MainActivity's preferences; finish and failure results are ignored.
 */
package cn.zalvovo.pockettranslator.activity;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalvovo.pockettranslator.api.ApiCallback;
import cn.zalvovo.pockettranslator.api.AppVersionInfo;
import cn.zalvovo.pockettranslator.api.ResultCode;

class PreferenceSaveCallback extends ApiCallback<AppVersionInfo> {
    final MainActivity mainActivity;

    PreferenceSaveCallback(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onSuccess(Context ctx,
                              AppVersionInfo value) {
        // A null value leaves any stored url unchanged; mainActivity.preferences must already be
        // set, which initialize ensures by assigning it before the request.
        if (value != null) {
            SharedPreferences.Editor editor = mainActivity.preferences.edit();
            editor.putString("downapp_url", value.url);
            editor.commit();
        }
    }

    @Override
    public void onFinish(Context ctx, ResultCode result) {

    }

    @Override
    public void onFailure(Context ctx, ResultCode result) {

    }
}
