// Stand-in for the missing part of the bundled CocoaWifi SDK: handles a package broadcast.
package com.zennora.sdk.custom.other;

import android.content.Context;
import android.content.Intent;

public interface PackageEventListener {

    void handle(Context context, Intent intent);
}
