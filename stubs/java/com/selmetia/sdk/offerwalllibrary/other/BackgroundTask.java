// Offer-wall SDK helper (missing from the tree): work that TaskRunner runs off the main thread.
package com.selmetia.sdk.offerwalllibrary.other;

public abstract class BackgroundTask {

	public abstract Object doInBackground(Object... params);
}
