/*
 * Holds process-wide offer wall state in a lazily created singleton: the application context, ids,
 * listener, server config, cached device info and an RSA-encrypted copy of a session key and IV.
 * init must run first. It stores the context and calls refreshKeys, which reuses the key pair
 * persisted in shared preferences or generates and saves a new one, hands the plain pair to
 * CodecManager and puts the encrypted form in pairs. Persisted data passes through CodecManager's
 * secondary cipher and Base64 and is stored in one preference file. checkExpiry empties the stored
 * record after a day, so the next refreshKeys creates new keys.
 */
package com.selmetia.sdk.offerwalllibrary.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.selmetia.sdk.offerwalllibrary.SelmetiaOfferWallListener;
import com.selmetia.sdk.offerwalllibrary.entity.DeviceInfo;
import com.selmetia.sdk.offerwalllibrary.entity.InitRequest;
import com.selmetia.sdk.offerwalllibrary.entity.Point;
import com.selmetia.sdk.offerwalllibrary.entity.ServerConfig;
import com.selmetia.sdk.offerwalllibrary.entity.SignKey;
import com.selmetia.sdk.offerwalllibrary.manager.CodecManager;

import org.quatetix.library.json.JsonUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * used to hold the life cycle of current session
 * 
 * 用于维护offerwall服务的相关数据的实例
 * 
 */
public class OfferWallSession {

	private Context context;
	private String appKey;
	private String packageName;
	private long timestamp;
	private Point userPoint;
	private boolean enabled;
	private SelmetiaOfferWallListener<Void> listener;
	/**
	 * Held softly so the garbage collector may drop it under memory pressure; getDeviceInfo
	 * rebuilds it when needed.
	 */
	private SoftReference<DeviceInfo> deviceInfo;
	/**
	 * Null until the first refreshKeys call. After it, pairs holds one Base64 RSA-encrypted key
	 * and IV entry, or nothing if encryption threw.
	 */
	private ArrayList<SignKey> pairs;
	private ServerConfig serverConfig;
	/**
	 * Hex modulus used with exponent "10001" to encrypt the key pair; refreshKeys replaces it with
	 * its argument.
	 */
	private String rsaModulus = "BC8F90EE5F74B18DAFB1DB14B017F56E2D322312B94D7FA1E9ED51FADA13F4820EB9BDC04A0848722025C49D0B6ABC935E200EE937261203E36805C6CA8EADB3";
	private String selmetiaId;
	private String deviceId;
	private String shortDescription;
	private static OfferWallSession instance;

	private OfferWallSession() {

	}

	public static OfferWallSession getInstance() {
		if (instance == null) {
			instance = new OfferWallSession();
		}
		return instance;
	}

	/**
	 * Serializes the record to JSON, encrypts it, Base64-encodes it without line breaks and stores
	 * it under "_ck". It writes through the stored context rather than the argument, so init must
	 * have run. Any failure is printed and nothing is saved.
	 */
	private void saveRecord(Context context, InitRequest record) {

		try {
			String value = JsonUtils.toJson(record);
			if (null == value) {
				value = "";
			}
			CodecManager codecManager = CodecManager.getInstance();
			byte[] code = value.getBytes();
			byte[] encode = codecManager.encryptSecondary(code);
			value = new String(Base64.encode(encode, Base64.NO_WRAP));
			PrefsUtils.putString(this.context, "com.selmetia.default", "_ck", value);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reverses saveRecord. Returns null when nothing is stored or when decoding, decryption or
	 * parsing fails.
	 */
	private InitRequest loadRecord(Context context) {

		try {
			String value = PrefsUtils.getString(context, "com.selmetia.default", "_ck");
			if (!TextUtils.isEmpty(value)) {
				CodecManager codecManager = CodecManager.getInstance();
				byte[] code = Base64.decode(value.getBytes(), Base64.NO_WRAP);
				byte[] encode = codecManager.decryptSecondary(code);
				String ret = new String(encode);
				return JsonUtils.fromJson(ret, InitRequest.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Only the application context is kept. selmetiaId is looked up only when still empty, so a
	 * value given to setSelmetiaId before init is kept.
	 */
	public void init(Context context) {
		this.context = context.getApplicationContext();
		if (TextUtils.isEmpty(selmetiaId)) {
			selmetiaId = AppLauncher.readMetaValue(context, context.getPackageName(), "selmetia_id");
		}
		this.packageName = context.getPackageName();
		deviceInfo = new SoftReference<DeviceInfo>(AppLauncher.collectDeviceInfo(this.context));
		refreshKeys(context, rsaModulus);
	}

	/**
	 * A stored record with at least one key has its first key reused. Otherwise a 24-character key
	 * and an 8-character IV are generated and saved with their creation time.
	 */
	public void refreshKeys(Context context, String rsaModulus) {

		if (pairs == null) {
			pairs = new ArrayList<SignKey>();
		} else {
			pairs.clear();
		}
		String key, iv;
		this.rsaModulus = rsaModulus;
		InitRequest record = loadRecord(context);

		// An empty InitRequest written by checkExpiry lands here whether its keys list is null or
		// empty, which forces a new pair.
		if (record == null || record.keys == null || record.keys.size() <= 0) {

			key = RandomUtils.randomString(24, false);
			iv = RandomUtils.randomString(8, false);

			InitRequest request = new InitRequest();
			request.keys = new ArrayList<SignKey>();
			request.keys.add(new SignKey(key, iv));
			request.generateKeyTime = System.currentTimeMillis();

			saveRecord(context, request);

		} else {
			SignKey signKey = record.keys.get(0);
			key = signKey.sign;
			iv = signKey.signIv;
		}

		// CodecManager receives the plain pair before encryption, so it is updated even if the RSA
		// step below fails.
		CodecManager.getInstance().saveEntry(key, iv);

		try {
			// Each value is RSA-encrypted with the hex exponent "10001" and Base64-encoded. An
			// exception leaves pairs empty.
			String enKey = new String(Base64.encode(RsaUtils.encrypt(key.getBytes(), rsaModulus, "10001"),
					Base64.NO_WRAP));
			String enKeyIv = new String(Base64.encode(RsaUtils.encrypt(iv.getBytes(), rsaModulus, "10001"),
					Base64.NO_WRAP));
			pairs.add(new SignKey(enKey, enKeyIv));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setUserPoint(Point userPoint) {
		this.userPoint = userPoint;
	}

	public void setServerConfig(ServerConfig serverConfig) {
		this.serverConfig = serverConfig;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setListener(boolean enabled, SelmetiaOfferWallListener<Void> listener) {
		this.enabled = enabled;
		this.listener = listener;
	}

	public ArrayList<SignKey> getPairs() {
		return pairs;
	}

	/**
	 * 86,400,000 ms is 24 hours. A record without generateKeyTime is never replaced here.
	 */
	public void checkExpiry(Context context) {

		InitRequest record = loadRecord(context);

		if (record != null && record.generateKeyTime != null) {
			if ((System.currentTimeMillis() - record.generateKeyTime) > 86400000L) {
				// if the key is expiry, remove it

				saveRecord(context, new InitRequest());

			}
		}

	}

	public void setSelmetiaId(String selmetiaId) {
		this.selmetiaId = selmetiaId;
	}

	public String getAppKey() {
		return appKey;
	}

	/**
	 * Null or empty data stores an empty string, which overwrites any earlier value.
	 */
	public void saveOfferwallData(String data) {

		String result = "";

		if (!TextUtils.isEmpty(data)) {
			CodecManager codecManager = CodecManager.getInstance();
			byte[] code = data.getBytes();
			byte[] encode = codecManager.encryptSecondary(code);
			result = new String(Base64.encode(encode, Base64.NO_WRAP));
		}

		PrefsUtils.putString(context, "com.selmetia.default", "_offerwall_ds", result);
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public SelmetiaOfferWallListener<Void> getListener() {
		return listener;
	}

	/**
	 * Keeps only the first 50 characters; for example, an 80-character text keeps indices 0 to 49.
	 * Null is stored as is.
	 */
	public void setShortDescription(String description) {
		if (description != null && description.length() > 50) {
			description = description.substring(0, 50);
		}
		this.shortDescription = description;
	}

	public String getSelmetiaId() {
		return selmetiaId;
	}

	/**
	 * deviceInfo is only set by init, so this call requires init to have run. If the soft
	 * reference was cleared, the info is collected again and cached.
	 */
	public DeviceInfo getDeviceInfo() {
		DeviceInfo info = deviceInfo.get();
		if (info == null) {
			info = AppLauncher.collectDeviceInfo(context);
			deviceInfo = new SoftReference<DeviceInfo>(info);
		}
		return info;
	}

	/**
	 * An empty stored value is returned unchanged. Unlike loadRecord, nothing here catches
	 * exceptions from Base64 decoding or decryption.
	 */
	public String loadOfferwallData() {
		String result = PrefsUtils.getString(context, "com.selmetia.default", "_offerwall_ds");
		if (!TextUtils.isEmpty(result)) {

			CodecManager codecManager = CodecManager.getInstance();
			byte[] code = Base64.decode(result.getBytes(), Base64.NO_WRAP);
			byte[] encode = codecManager.decryptSecondary(code);

			result = new String(encode);

		}
		return result;
	}

	public Context getContext() {
		return context;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getRsaModulus() {
		return rsaModulus;
	}

	/**
	 * Falls back to a fixed 32-character string when deviceId is null or empty; isDeviceIdSet
	 * tests for that same string.
	 */
	public String getDeviceId() {
		return TextUtils.isEmpty(deviceId) ? "00000000000000000000000000000000" : deviceId;
	}

	/**
	 * Never returns null. Until a config is set, each call returns a new default ServerConfig, so
	 * changes made to it are not kept.
	 */
	public ServerConfig getServerConfig() {
		return serverConfig == null ? new ServerConfig() : serverConfig;
	}

	public long getTimestamp() {

		return timestamp;
	}

	public boolean isDeviceIdSet() {
		return !"00000000000000000000000000000000".equals(getDeviceId());
	}

	public boolean hasNetwork() {
		return ErrorPageHelper.hasNetwork(context);
	}

	public String getShortDescription() {
		return shortDescription;
	}

}
