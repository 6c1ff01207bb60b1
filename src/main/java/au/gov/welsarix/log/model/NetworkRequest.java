package au.gov.welsarix.log.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request recorded in the session's network log, with its response once that arrives.
 */
public final class NetworkRequest {
    private final String url;
    private final Map<String, String> headers;
    private final String method;
    private final String payload;
    private final NetworkResponse response;

    NetworkRequest(String url, Map<String, String> headers, String method, String payload, NetworkResponse response) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.payload = payload;
        this.response = response;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    public NetworkRequest withResponse(NetworkResponse response) {
        return new NetworkRequest(url, headers, method, payload, response);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject()
                .put("url", url)
                .put("method", method)
                .put("headers", new JSONObject(headers))
                .put("payload", payload);
        if (response != null) {
            json.put("response", response.toJson());
        }
        return json;
    }

    public static final class NetworkRequestBuilder {
        private String url;
        private Map<String, String> headers = new LinkedHashMap<>();
        private String method;
        private String payload;

        public NetworkRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NetworkRequestBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public NetworkRequestBuilder method(String method) {
            this.method = method;
            return this;
        }

        public NetworkRequestBuilder payload(String payload) {
            this.payload = payload;
            return this;
        }

        public NetworkRequest build() {
            return new NetworkRequest(url, headers, method, payload, null);
        }
    }
}
