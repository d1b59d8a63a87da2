/*
 * Runs one API call off the main thread. doInBackground posts the JSON request and fills in the
 * holder's response and parsed data. onPostExecute then dispatches to the callback on the main
 * thread. The holder is the only state passed between the two phases, and finally guarantees it
 * leaves with a response code set.
 */
package cn.zalvovo.pockettranslator.api;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import org.quatetix.library.json.JsonParser;
import org.quatetix.library.json.JsonUtils;
import org.quatetix.library.util.HttpUtils;

import java.net.MalformedURLException;
import java.net.URL;

class ApiTask extends AsyncTask {

    private final String url;

    ApiTask(String url) {
        this.url = url;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return doRequest(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((RequestHolder) o);
    }

    protected RequestHolder doRequest(Object... params) {
        RequestHolder holder = (RequestHolder) params[0];
        try {
            // Device fields are filled in before serialization so that they end up in the posted
            // JSON.
            holder.request.fillDeviceInfo(holder.context);
            String requestStr = JsonUtils.toJson(holder.request);
            String responseStr = HttpUtils.httpPostString(new URL(url), requestStr);
            Log.e("requestStr", requestStr);
            Log.e("responseStr", responseStr);
            // An empty reply leaves response null, which finally turns into SERVER_ERROR.
            if (!TextUtils.isEmpty(responseStr)) {
                holder.response = JsonUtils.fromJson(responseStr, ApiResponse.class);
                JsonParser parser = new JsonParser();
                // Data is parsed only for code SUCCESS; for any other code, data stays null and
                // only the code is reported.
                if (holder.response.code == ResultCode.SUCCESS.code) {
                    // A success reply without a data field throws here, falls into the generic
                    // catch and is reported as SERVER_ERROR.
                    if(!TextUtils.isEmpty(holder.response.data.toString())) {
                        holder.data = parser.parse(holder.response.data, holder.callback.dataType);
                    }
                }
            }
        } catch (MalformedURLException e) {
            // A malformed URL is reported as NET_ERROR; the null check keeps a response that was
            // already set.
            if (holder.response == null) {
                holder.response = new ApiResponse();
                holder.response.code = ResultCode.NET_ERROR.code;
            }
        } catch (Exception e) {
            // A success whose payload fails to parse is no success: finally reports a server error.
            holder.response = null;
        } finally {
            // any failure without a parsed response is reported as a server error
            if (holder.response == null) {
                holder.response = new ApiResponse();
                holder.response.code = ResultCode.SERVER_ERROR.code;
            }
            // onComplete runs here on the background thread, before onPostExecute; data is null
            // unless a SUCCESS payload was parsed.
            holder.callback.onComplete(holder.context, ResultCode.fromCode(holder.response.code), holder.data);
        }
        return holder;
    }

    protected void deliverResult(RequestHolder holder) {

        // Codes not listed in ResultCode map to UNKOWN and so go to onFailure.
        ResultCode code = ResultCode.fromCode(holder.response.code);
        if (code == ResultCode.SUCCESS) {
            holder.callback.onSuccess(holder.context, holder.data);
        } else {
            holder.callback.onFailure(holder.context, code);
        }

        // onFinish follows onSuccess or onFailure on every delivery, on the main thread.
        holder.callback.onFinish(holder.context, code);
    }
}
