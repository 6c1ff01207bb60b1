/*
 * Holds the result of one HTTP call as an integer status, OkHttp headers and the raw body bytes.
 * These are set through setStatusCode, setHeaders and readBody and read back through the getters.
 * If the body cannot be read, readBody replaces the status with 500, so setting the status after
 * readBody would hide that failure. isSuccess treats every status from 200 to 399 as success.
 * isUpgradeRequired reports either a 410 or a 403 whose JSON body flags a version problem.
 */
package au.gov.welsarix.elvinor.network;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpResponse {
    public Headers headers;
    public byte[] body;
    public int statusCode;

    public Headers getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public String getBodyAsString() {
        // Decodes with the platform default charset; returns null, not an empty string, when no
        // body was read.
        return body == null ? null : new String(body);
    }

    public String getResponseAsString() {
        return getBodyAsString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        // Redirects count as success: 302 gives true, while 404 and 199 give false.
        return statusCode >= 200 && statusCode < 400;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public boolean isUpgradeRequired() {
        // True for any 410, or for a 403 that isVersionMismatch accepts; every other code gives
        // false.
        return isVersionMismatch() || statusCode == HttpURLConnection.HTTP_GONE;
    }

    // A 403 whose error message value mentions "version" means the client is outdated.
    public final boolean isVersionMismatch() {
        boolean isMismatch = false;
        if (statusCode == HttpURLConnection.HTTP_FORBIDDEN) {
            String bodyStr = getBodyAsString();
            if (!TextUtils.isEmpty(bodyStr)) {
                try {
                    JSONObject responseBody = new JSONObject(bodyStr);
                    if (responseBody.has("error")) {
                        JSONObject error = responseBody.getJSONObject("error");
                        if (error.has("message")) {
                            // message must itself be an object, as in
                            // {"error":{"message":{"value":"..."}}}; a plain string there makes
                            // getJSONObject throw, which is logged and leaves the result false.
                            JSONObject errorMessage = error.getJSONObject("message");
                            if (errorMessage.has("value")) {
                                // The match is case-sensitive, so a value containing "Version" but
                                // not "version" gives false.
                                isMismatch = errorMessage.getString("value").contains("version");
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger.tag("HttpResponse").error(ex, "Response from NGW - Failed to parse\n%s", bodyStr);
                }
            }
        }
        return isMismatch;
    }

    public void logUrl(String url) {
        if (Logger.isEnabled()) {
            Logger.tag("HttpResponse").debug("Url = '%s'", url);
        }
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void readBody(ResponseBody body) {
        try {
            this.body = body.bytes();
        } catch (IOException e) {
            Logger.tag("HttpResponse").error(e, "Failed to get response bytes");
            // On a read failure the body keeps its previous value and the status becomes 500, so
            // isSuccess then returns false.
            this.statusCode = 500;
        }
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("Status code: ").append(statusCode).append("\n");
        if (this.headers != null) {
            for (String headerName : this.headers.names()) {
                // names() yields each header name once and get returns the last value for it, so a
                // repeated header shows only one value.
                result.append(headerName).append(": ").append(this.headers.get(headerName)).append("\n");
            }
        }
        if (this.body != null) {
            result.append(new String(this.body));
        }
        return result.toString();
    }

}
