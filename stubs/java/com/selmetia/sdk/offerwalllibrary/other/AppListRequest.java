// Stand-in request to the offer-wall ad server (see OfferWallServer): the installed-app list, which
// the server keeps for the user.
package com.selmetia.sdk.offerwalllibrary.other;

import com.selmetia.sdk.offerwalllibrary.entity.AppList;

public class AppListRequest extends OfferWallServer<AppList> {

	@Override
	AppList answer(String user, Object data) {
		AppList list = (AppList) data;
		setAppList(user, list.apps);
		return list;
	}
}
