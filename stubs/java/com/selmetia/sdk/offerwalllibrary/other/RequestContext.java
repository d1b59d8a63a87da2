// Offer-wall SDK type (missing from the tree): the request context the callbacks receive; the
// device-side stand-in server has none to give, so callbacks get null.
package com.selmetia.sdk.offerwalllibrary.other;

public class RequestContext {
}
