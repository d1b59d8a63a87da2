/*
 * Rebuilds CocoaWifiDetail objects from a Parcel for the CREATOR field, reading values in exactly
 * the order CocoaWifiDetail.writeToParcel writes them. A change to one order without the other
 * shifts every later field.
 */
package com.zennora.sdk.custom;

import android.os.Parcel;
import android.os.Parcelable;

class CocoaWifiDetailCreator implements Parcelable.Creator<CocoaWifiDetail> {

    @Override
    public CocoaWifiDetail createFromParcel(final Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public CocoaWifiDetail[] newArray(final int size) {
        return createArray(size);
    }

    public CocoaWifiDetail[] createArray(final int size) {
        return new CocoaWifiDetail[size];
    }

    public CocoaWifiDetail readFromParcel(final Parcel source) {
        // Fields not in the parcel, such as the download progress fields, keep the values the
        // constructor leaves.
        final CocoaWifiDetail detail = new CocoaWifiDetail();

        detail.filePath = source.readString();
        detail.taskId = source.readString();
        detail.adToken = source.readString();
        detail.effectiveAdDuration = source.readInt();
        detail.adType = source.readString();
        detail.adBillingMode = source.readInt();
        detail.actionType = source.readInt();
        detail.adTitle = source.readString();
        detail.adWords = source.readString();
        detail.targetUrl = source.readString();
        detail.pictureUrl = source.readString();
        detail.pictureUrlSquare = source.readString();
        detail.appId = source.readString();
        detail.appName = source.readString();
        detail.appPackageName = source.readString();
        detail.appDescription = source.readString();
        detail.appSize = source.readString();
        detail.appVersion = source.readString();
        detail.appDownloadUrl = source.readString();
        detail.appIconUrl = source.readString();
        detail.appDeveloper = source.readString();
        detail.autoInstall = source.readInt();
        detail.adBitMapSize = source.readInt();

        // A size of zero or less skips the array read. For a positive size the array is allocated
        // first, and any failure while reading is swallowed, so the detail is still returned.
        if (detail.adBitMapSize > 0) {
            try {
                detail.adBitMapBytes = new byte[detail.adBitMapSize];
                source.readByteArray(detail.adBitMapBytes);
            } catch (final Exception e) {
                // Do nothing.
            }
        }

        return detail;
    }
}
