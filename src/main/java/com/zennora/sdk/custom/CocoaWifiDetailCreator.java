package com.zennora.sdk.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads in exactly the order CocoaWifiDetail.writeToParcel writes.
 */
class CocoaWifiDetailCreator implements Parcelable.Creator<CocoaWifiDetail> {

    @Override
    public CocoaWifiDetail createFromParcel(final Parcel dest) {
        return readFromParcel(dest);
    }

    @Override
    public CocoaWifiDetail[] newArray(final int size) {
        return createArray(size);
    }

    public CocoaWifiDetail[] createArray(final int size) {
        return new CocoaWifiDetail[size];
    }

    public CocoaWifiDetail readFromParcel(final Parcel dest) {
        // Starts from the constructor's defaults, but every such field is overwritten by the
        // parcel.
        final CocoaWifiDetail detail = new CocoaWifiDetail();

        detail.filePath = dest.readString();
        detail.taskId = dest.readString();
        detail.adToken = dest.readString();
        detail.effectiveAdDuration = dest.readInt();
        detail.adType = dest.readString();
        detail.adBillingMode = dest.readInt();
        detail.actionType = dest.readInt();
        detail.adTitle = dest.readString();
        detail.adWords = dest.readString();
        detail.targetUrl = dest.readString();
        detail.pictureUrl = dest.readString();
        detail.pictureUrlSquare = dest.readString();
        detail.appId = dest.readString();
        detail.appName = dest.readString();
        detail.appPackageName = dest.readString();
        detail.appDescription = dest.readString();
        detail.appSize = dest.readString();
        detail.appVersion = dest.readString();
        detail.appDownloadUrl = dest.readString();
        detail.appIconUrl = dest.readString();
        detail.appDeveloper = dest.readString();
        detail.autoInstall = dest.readInt();
        detail.adBitMapSize = dest.readInt();

        // Bytes are read only when a positive size was written; a read failure is swallowed and
        // leaves the detail without bitmap bytes.
        if (detail.adBitMapSize > 0) {
            try {
                detail.adBitMapBytes = new byte[detail.adBitMapSize];
                dest.readByteArray(detail.adBitMapBytes);
            } catch (final Exception e) {
                // Do nothing.
            }
        }

        return detail;
    }
}
