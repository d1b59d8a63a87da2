/*
 * Joins the words of a JSON translation response into one string.
 */
package cn.zalvovo.pockettranslator.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonTranslationParser {
    /**
     * Takes the first "w" of each "cw" list under "ws", so
     * {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} gives "ab"; on any parse error it returns the
     * words read so far, or an empty string.
     */
    public static String parseWords(String res) {
        StringBuffer translation = new StringBuffer();

        try {
            JSONTokener jsonParser = new JSONTokener(res);
            JSONObject translationJson = new JSONObject(jsonParser);

            JSONArray translations = translationJson.getJSONArray("ws");

            for (int i = 0; i < translations.length(); i++) {
                JSONArray words = translations.getJSONObject(i).getJSONArray("cw");

                translation.append(words.getJSONObject(0).getString("w"));
            }

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return translation.toString();
    }
}
