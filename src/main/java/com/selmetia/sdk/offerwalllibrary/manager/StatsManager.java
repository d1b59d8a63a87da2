/*
 * Sends the list of installed apps. The singleton owns one AppListRequest with itself as the
 * callback. flush executes it, and onPrepare fills the request body with an AppList of the apps
 * InstalledAppManager finds for the session context. Success does nothing, and failure goes to the
 * base handling.
 */
package com.selmetia.sdk.offerwalllibrary.manager;

import com.selmetia.sdk.offerwalllibrary.entity.AppList;
import com.selmetia.sdk.offerwalllibrary.other.AppListRequest;
import com.selmetia.sdk.offerwalllibrary.other.ErrorCode;
import com.selmetia.sdk.offerwalllibrary.other.OfferWallSession;
import com.selmetia.sdk.offerwalllibrary.other.RequestBuilder;
import com.selmetia.sdk.offerwalllibrary.other.RequestCallback;
import com.selmetia.sdk.offerwalllibrary.other.RequestContext;

public class StatsManager extends RequestCallback<AppList> {

	private AppListRequest dispatcher;
	private static StatsManager instance;

	private StatsManager() {
		dispatcher = new AppListRequest();
		dispatcher.setCallback(
                this);
	}

	public static StatsManager getInstance() {
		if (instance == null) {
			instance = new StatsManager();
		}
		return instance;
	}

	@Override
	public void onSuccess(AppList appList, RequestContext requestContext, Object result) {
	}

	@Override
	public void onPrepare(RequestBuilder request) {
		// Base preparation runs first, then the app list is set as the request data.
		super.onPrepare(request);
        AppList applist = new AppList();
        applist.apps = InstalledAppManager.getInstance()
                .getInstalledApps(OfferWallSession.getInstance().getContext());
        request.setData(applist);
	}

	@Override
	public void onFailure(AppList appList, RequestContext requestContext, ErrorCode error) {
		super.onFailure(appList, requestContext, error);
	}

	public void flush() {
			// Every flush reuses the same request object built in the constructor.
			dispatcher.execute();
	}
}
