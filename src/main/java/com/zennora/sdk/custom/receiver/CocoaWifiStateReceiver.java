/*
 * Broadcast receiver that passes each intent it receives, with its context, to one
 * PackageChangeReceiver created at construction; it keeps no other state.
 */
package com.zennora.sdk.custom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennora.sdk.custom.other.PackageChangeReceiver;
import com.zennora.sdk.custom.other.PackageEventListener;

public class CocoaWifiStateReceiver extends BroadcastReceiver {

    private PackageEventListener handler;

    public CocoaWifiStateReceiver() {
        // Created in the no-argument constructor, which Android uses when it instantiates a
        // receiver.
        handler = new PackageChangeReceiver();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.handle(context, intent);
    }
}
