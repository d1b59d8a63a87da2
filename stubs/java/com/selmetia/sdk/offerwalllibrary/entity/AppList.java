// Offer-wall SDK entity (missing from the tree): the installed-app list sent with the stats.
package com.selmetia.sdk.offerwalllibrary.entity;

import java.util.List;

public class AppList {

	public List<String> apps;
}
