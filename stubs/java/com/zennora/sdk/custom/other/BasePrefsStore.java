// Stand-in for the missing part of the bundled CocoaWifi SDK: base of SharedPrefsObjectStore.
package com.zennora.sdk.custom.other;

import android.content.Context;

import java.util.List;

public abstract class BasePrefsStore {

    public abstract boolean saveList(Context context, String file, List<?> ls, Object... mode);
}
