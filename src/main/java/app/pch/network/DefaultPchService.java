/*
 * Sends GET or header-adding POST requests through a DhsConnectionManager and returns the response
 * body as a string inside a background Bolts Task. Each public call wraps a private helper that
 * throws when the HTTP status is not successful or when hasError rejects the body, so both cases
 * reach the caller as a faulted Task rather than a returned value. The URL and body are logged
 * only after the status check passes.
 */
package app.pch.network;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPchService implements PchService {

    public final DhsConnectionManager connectionManager;

    public DefaultPchService() {
        this(HttpConnectionManager.getDefault());
    }

    public DefaultPchService(DhsConnectionManager manager) {
        this.connectionManager = manager;
    }

    private String getChecked(final String urlString, final String token) throws Exception {
        HttpResponse response = connectionManager.httpGetWithToken(urlString, token);
        if (!response.isSuccessful()) {
            // An unsuccessful status throws with the body as the message before the logging line,
            // so such bodies are not logged here.
            throw new RuntimeException(response.getBodyAsString());
        }
        String content = response.getBodyAsString();
        Logger.tag("DefaultPchService").log(String.format("%1$s%n%2$s", urlString, content));
        // A successful status still counts as a failure when the body is not a JSON object or
        // carries an "error" key.
        if (hasError(content))
            throw new RuntimeException(content);
        return content;
    }

    private String postWithHeaderChecked(final String urlString, final String token, final String body) throws Exception {
        Map<String, String> h = new HashMap<>();
        // Only the POST path adds this header; GET sends just the token.
        h.put("x-requested-with", "mob");
        HttpResponse response = connectionManager.postJsonWithHeaders(
                urlString, body, h, token);
        if (!response.isSuccessful()) {
            throw new RuntimeException(response.getBodyAsString());
        }
        String content = response.getBodyAsString();
        Logger.tag("DefaultPchService").log(String.format("%1$s%n%2$s", urlString, content));
        if (hasError(content))
            throw new RuntimeException(content);
        return content;
    }

    /**
     * @param urlStr url string to fetch.
     * @return Task Task containing the content string.
     */
    @Override
    public Task<String> get(final String urlStr, final String token) {
        return Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getChecked(urlStr, token);
            }
        });
    }

    @Override
    public Task<String> postWithHeader(final String urlStr, final String token, final String body) {
        return Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return postWithHeaderChecked(urlStr, token, body);
            }
        });
    }

    /**
     * Unparsable text and a top-level JSON array both return true. Only the presence of the key is
     * tested, so {"error":false} is also an error.
     */
    public final boolean hasError(final String content) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException exception) {
            return true;
        }

        return jsonObject.has("error");
    }
}
