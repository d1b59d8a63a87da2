// Offer-wall SDK helper (missing from the tree): loads the wall's offers cached in the SDK's
// preferences ("_offerwall_ds", a JSON array of offers).
package com.selmetia.sdk.offerwalllibrary.manager;

import android.text.TextUtils;

import com.selmetia.sdk.offerwalllibrary.entity.AdTask;
import com.selmetia.sdk.offerwalllibrary.other.LogUtils;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;

import org.json.JSONArray;
import org.quatetix.library.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheLoader {

	private static CacheLoader instance;
	public final List<AdTask> offers = new ArrayList<AdTask>();

	public static CacheLoader getInstance() {
		if (instance == null) {
			instance = new CacheLoader();
		}
		return instance;
	}

	public void load() {
		offers.clear();
		String data = OfferWallSession.getInstance().loadOfferwallData();
		try {
			JSONArray array = new JSONArray(TextUtils.isEmpty(data) ? "[]" : data);
			for (int i = 0; i < array.length(); i++) {
				offers.add(JsonUtils.fromJson(array.getString(i), AdTask.class));
			}
		} catch (Exception e) {
			LogUtils.logError("CacheLoader", e, "load");
		}
	}
}
