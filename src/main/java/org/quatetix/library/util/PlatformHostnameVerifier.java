/*
 * Hostname verifier that HttpUtils attaches to each HTTPS connection; every check goes to the
 * default verifier that HttpsURLConnection reports at call time.
 */
package org.quatetix.library.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class PlatformHostnameVerifier implements HostnameVerifier
{
    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        // delegate to the platform's standard host name check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
