/*
 * Describes one ad as the server delivers it, with JSON-mapped fields annotated by key, plus local
 * fields for a download's progress and images. Instances move between components as Parcelables,
 * so writeToParcel here and CocoaWifiDetailCreator.readFromParcel must keep the same field order.
 * Identity rests on taskId alone through equals and hashCode, so two details with the same task id
 * count as one in sets and maps.
 */
package com.zennora.sdk.custom;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zennora.sdk.custom.other.JsonKey;
import com.zennora.sdk.custom.other.BaseModel;

/**
 * 广告实体
 *
 */
public class CocoaWifiDetail extends BaseModel implements Parcelable {

    @JsonKey(name = "action_type")
    public Integer actionType;

    @JsonKey(name = "ad_billing_mode")
    public Integer adBillingMode;

    public Bitmap adBitmap;
    /**
     * Raw image bytes and their length. The length is parcelled first so the reader knows whether
     * an array follows.
     */
    byte[] adBitMapBytes;
    int adBitMapSize;

    @JsonKey(name = "ad_title")
    public String adTitle;

    @JsonKey(name = "ad_token")
    public String adToken;

    @JsonKey(name = "ad_type")
    public String adType;

    @JsonKey(name = "ad_words")
    public String adWords;

    @JsonKey(name = "app_description")
    public String appDescription;

    @JsonKey(name = "app_developer")
    public String appDeveloper;

    @JsonKey(name = "app_download_url")
    public String appDownloadUrl;

    @JsonKey(name = "app_icon_url")
    public String appIconUrl;

    @JsonKey(name = "app_id")
    public String appId;

    @JsonKey(name = "app_name")
    public String appName;

    @JsonKey(name = "app_package_name")
    public String appPackageName;

    @JsonKey(name = "app_size")
    public String appSize;

    @JsonKey(name = "app_version")
    public String appVersion;

    @JsonKey(name = "effective_show_time")
    public Integer effectiveAdDuration;

    @JsonKey(name = "pic_url")
    public String pictureUrl;

    @JsonKey(name = "pic_url_square")
    public String pictureUrlSquare;

    @JsonKey(name = "app_offerwall_point_name")
    public String pointName;

    @JsonKey(name = "app_offerwall_point_proportion")
    public String proportion;

    @JsonKey(name = "target_url")
    public String targetUrl;

    @JsonKey(name = "task_id")
    public String taskId;

    public int autoInstall;

    /**
     * None of the fields from here down are written to the parcel, so a copy read back has them at
     * Java defaults.
     */
    public long completedCount;
    public long displayDuration;
    public String errorMessage;
    public String filePath;
    public Bitmap iconBitmap;
    public boolean isEditing;
    public float percentage;
    public long remainTime;
    public float speed;
    public int state;
    public long totalSize;

    public static final Parcelable.Creator<CocoaWifiDetail> CREATOR = new CocoaWifiDetailCreator();

    /**
     * Defaults: effective show time 30, billing mode 0, action type 1 and autoInstall 1 until the
     * JSON overrides them.
     */
    public CocoaWifiDetail() {
        super();

        this.effectiveAdDuration = 30;
        this.adBillingMode = 0;
        this.actionType = 1;
        this.autoInstall = 1;
    }

    /**
     * Builds an APK file name from the app name, else the package name, else the hash of the
     * download URL, then drops spaces. For example, appName "My App" with appVersion "2.1" gives
     * "MyApp_2.1.apk". A null version is concatenated as the text null.
     */
    public String getFileName() {
        String tag = "";

        if (!TextUtils.isEmpty(appName)) {
            tag = appName + "_" + appVersion;
        } else if (!TextUtils.isEmpty(appPackageName)) {
            tag = appPackageName + "_" + appVersion;
        } else {
            tag += appDownloadUrl.hashCode();
        }

        tag = tag.replace(" ", "");
        tag += ".apk";

        return tag;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (o != null && o instanceof CocoaWifiDetail) {
            final CocoaWifiDetail that = (CocoaWifiDetail) o;

            // Only taskId is compared; title, URLs and download state are ignored.
            return TextUtils.equals(this.taskId, that.taskId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // With an empty taskId all details hash alike, as equals finds details with null taskIds
        // equal.
        if (!TextUtils.isEmpty(taskId)) {
            return taskId.hashCode();
        }

        return 0;
    }

    /**
     * The order here must match readFromParcel field for field. The Integer fields get defaults in
     * the constructor.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(filePath);
        dest.writeString(taskId);
        dest.writeString(adToken);
        dest.writeInt(effectiveAdDuration);
        dest.writeString(adType);
        dest.writeInt(adBillingMode);
        dest.writeInt(actionType);
        dest.writeString(adTitle);
        dest.writeString(adWords);
        dest.writeString(targetUrl);
        dest.writeString(pictureUrl);
        dest.writeString(pictureUrlSquare);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(appPackageName);
        dest.writeString(appDescription);
        dest.writeString(appSize);
        dest.writeString(appVersion);
        dest.writeString(appDownloadUrl);
        dest.writeString(appIconUrl);
        dest.writeString(appDeveloper);
        dest.writeInt(autoInstall);
        // The size is written even when the bytes are null, so a reader always finds an int at
        // this position.
        dest.writeInt(adBitMapSize);

        if (adBitMapBytes != null) {
            dest.writeByteArray(adBitMapBytes);
        }
    }
}
