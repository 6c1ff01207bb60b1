package au.gov.welsarix.log.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response recorded in the session's network log.
 */
public final class NetworkResponse {
    private final int statusCode;
    private final Map<String, String> headers;
    private final String body;

    NetworkResponse(int statusCode, Map<String, String> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("statusCode", statusCode)
                .put("headers", new JSONObject(headers))
                .put("body", body);
    }

    public static final class NetworkResponseBuilder {
        private int statusCode;
        private Map<String, String> headers = new LinkedHashMap<>();
        private String body;

        public NetworkResponseBuilder statusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public NetworkResponseBuilder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public NetworkResponseBuilder body(String body) {
            this.body = body;
            return this;
        }

        public NetworkResponse build() {
            return new NetworkResponse(statusCode, headers, body);
        }
    }
}
