/*
 * Issues blocking HTTP or HTTPS GET and POST requests through HttpURLConnection and returns the
 * response body as a string. Both request methods take the same path: open the connection, attach
 * the platform hostname verifier for https URLs, apply the shared userAgent, set the method and a
 * close-connection header, and send any body. They then read the success stream or, if that
 * throws, the error stream. The status code is not returned, so an error body comes back just like
 * a success body, and with neither stream the result is empty.
 */
package org.quatetix.library.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class HttpUtils
{
    /**
     * Shared by every request from any thread; when null no User-Agent header is set and the
     * connection's default applies.
     */
    public static String userAgent = null;

    static final HostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();

    /**
     * Adds '\n' after each line, so a body of "a\r\nb" becomes "a\nb\n" and a nonempty result
     * always ends in a newline.
     */
    private static String readAll(BufferedReader rd) throws IOException
    {
        StringBuilder sb = new StringBuilder();
        String line = null;

        while((line=rd.readLine()) != null)
            sb.append(line).append('\n');

        return sb.toString();
    }

    /**
     * Issue a HTTP GET request
     *
     * @param url
     *            the URL
     *
     * @return the result from web server
     *
     */
    public static String httpGet(URL url) throws IOException
    {
        HttpURLConnection urlc;

        if (url.getProtocol().toLowerCase().equals("https"))
        {
            urlc = (HttpsURLConnection) url.openConnection();
            ((HttpsURLConnection) urlc).setHostnameVerifier(hostnameVerifier);
        }
        else
        {
            urlc = (HttpURLConnection) url.openConnection();
        }

        applyUserAgent(urlc);

        urlc.setRequestMethod("GET");

        urlc.setRequestProperty("connection", "close");

        urlc.connect();

        BufferedReader  inr = null;

        try{
            // HttpURLConnection throws IOException here for error statuses such as 404, which
            // sends control to the error stream below.
            if (urlc.getInputStream() != null)
                inr = new BufferedReader(new InputStreamReader(urlc.getInputStream()), 512);
        }catch(IOException ioe)
        {
            if (urlc.getErrorStream() != null)
                inr = new BufferedReader(new InputStreamReader(urlc.getErrorStream()), 512);
        }

        String result = "";
        if (inr != null)
        {
            try
            {
                result = readAll(inr);
            }
            finally
            {
                inr.close();
            }
        }

        return result;
    }

    public static String httpPost(URL url, InputStream data) throws IOException
    {
        return httpPostWithType(url, data, null);
    }

    public static String httpPostWithType(URL url, InputStream data, String type) throws IOException
    {
        HttpURLConnection urlc;

        if (url.getProtocol().toLowerCase().equals("https"))
        {
            urlc = (HttpsURLConnection) url.openConnection();
            ((HttpsURLConnection) urlc).setHostnameVerifier(hostnameVerifier);
        }
        else
        {
            urlc = (HttpURLConnection) url.openConnection();
        }

        applyUserAgent(urlc);

        urlc.setRequestMethod("POST");

        urlc.setDoOutput(true);

        urlc.setRequestProperty("connection", "close");

        if (type != null)
            urlc.setRequestProperty("Content-Type", type);

        OutputStream out = null;

        try
        {
            // Writing the body needs the setDoOutput(true) above; the data stream is read to its
            // end but is not closed here.
            out = urlc.getOutputStream();

            copyStream(data, out);
        }
        finally
        {
            if (out != null)
                out.close();
        }

        urlc.connect();

        BufferedReader  inr = null;

        try{
            if (urlc.getInputStream() != null)
                inr = new BufferedReader(new InputStreamReader(urlc.getInputStream()), 512);
        }catch(IOException ioe)
        {
            if (urlc.getErrorStream() != null)
                inr = new BufferedReader(new InputStreamReader(urlc.getErrorStream()), 512);
        }

        String result = "";
        if (inr != null)
        {
            try
            {
                result = readAll(inr);
            }
            finally
            {
                inr.close();
            }
        }

        return result;
    }

    /**
     * The string is encoded with the platform default charset and is sent with no Content-Type
     * header.
     */
    public static String httpPostString(URL url, String data) throws IOException
    {
        return httpPost(url, new ByteArrayInputStream(data.getBytes()));
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException
    {
        byte[] buf = new byte[512];

        int len = 1;

        // Starts at 1 so the loop runs at least once; it ends when read returns -1 at the end of
        // the stream.
        while (len > 0)
        {
            len = in.read(buf);
            if (len > 0)
            {
                out.write(buf,0,len);
            }
        }
    }

    private static void applyUserAgent(HttpURLConnection conn)
    {
        if (userAgent != null)
            conn.setRequestProperty("User-Agent", userAgent);
    }
}
