/*
 * Sends one text to the translate endpoint as a single blocking GET carrying an MD5 sign, then
 * joins the translated segments from the JSON reply into one string.
 */
package cn.zalvovo.pockettranslator.util;

import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.quatetix.library.util.HttpUtils;

/**
 * Online translation through the Baidu translate API (language codes "zh", "jp").
 */
public class TranslationService {

    private static final String TRANSLATE_URL = "http://api.fanyi.baidu.com/api/trans/vip/translate";

    private static final String APP_ID = "YOUR_APP_ID";

    private static final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";

    /**
     * Blocking. Returns the translated lines joined by '\n', or null on any failure (network,
     * error reply).
     */
    public static String translateText(String text, String from, String to) {
        try {
            // The current time in milliseconds serves as the salt, so each request carries a
            // different sign.
            String salt = String.valueOf(System.currentTimeMillis());
            // The sign covers the raw text, not its URL-encoded form, joined in this order with
            // the salt and the key.
            byte[] sign = MessageDigest.getInstance("MD5").digest(
                    (APP_ID + text + salt + PRIVATE_KEY).getBytes("UTF-8"));
            String response = HttpUtils.httpGet(new URL(TRANSLATE_URL + "?q=" + URLEncoder.encode(text, "UTF-8")
                    + "&from=" + from + "&to=" + to + "&appid=" + APP_ID + "&salt=" + salt
                    + "&sign=" + String.format("%032x", new BigInteger(1, sign))));

            // A reply without trans_result, such as an error reply, throws here and ends in null.
            JSONArray results = new JSONObject(response).getJSONArray("trans_result");
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < results.length(); i++) {
                result.append(i == 0 ? "" : "\n").append(results.getJSONObject(i).getString("dst"));
            }
            return result.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
