/*
 * Handles the server's app version reply for UpdateChecker by comparing its version code with the
 * installed one and telling the listener which case holds.
 */
package cn.zalvovo.pockettranslator.util;

import android.content.Context;
import android.util.Log;

import cn.zalvovo.pockettranslator.api.ApiCallback;
import cn.zalvovo.pockettranslator.api.AppVersionInfo;
import cn.zalvovo.pockettranslator.api.ResultCode;

class UpdateCallback extends ApiCallback<AppVersionInfo>{
    private final UpdateListener callback;
    private final AppVersionInfo currentVersion;
    UpdateCallback(AppVersionInfo currentVersion,UpdateListener callback) {
        this.currentVersion=currentVersion;
        this.callback = callback;
    }

    @Override
    public void onFailure(Context context, ResultCode failure) {

       // Any failure shows the same fixed toast, and no listener method is called.
       ToastUtil.showText("已是最新版本");
    }

    @Override
    public void onSuccess(Context context, AppVersionInfo result) {

        // A null result calls neither listener method. A non-null one calls onUpdate when
        // BrowserUtil.isNewerVersion says the fetched code is newer, otherwise onLatest, each only
        // if a listener was given.
        if(result != null) {
            System.out.println(result.url);
            if (BrowserUtil.isNewerVersion(this.currentVersion.versionCode, result.versionCode))
            {
                if (callback != null) {callback.onUpdate(result);}

            }
            else
            {
                if (callback != null) {callback.onLatest();}
            }

        }
    }

    @Override
    public void onFinish(Context context, ResultCode resultCode) {
        Log.v("onFinished版本更新","onFinished====");
    }
}
