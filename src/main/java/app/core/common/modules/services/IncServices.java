package app.core.common.modules.services;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import income.api.HttpGateway;
import quanolia.QuanoLiaContext;
import quanolia.QuanoLiaListener;

/**
 * What the income calculator's script reaches: its engine and the HTTP client that sends its
 * calls with the signed-in account's token.
 */
public final class IncServices {

    private static String accessToken;
    private static final HttpClient httpClient = new HttpClient();

    private IncServices() {
    }

    public static void setAccessToken(String token) {
        accessToken = token;
    }

    public static QuanoLiaListener getScriptEngine() {
        return QuanoLiaContext.getInstance();
    }

    public static HttpClient getHttpClient() {
        return httpClient;
    }

    public static final class HttpClient {
        private final HttpGateway gateway = new HttpGateway();

        public Task<HttpResponse> get(String url) {
            return gateway.get(url, accessToken);
        }

        public Task<HttpResponse> post(String url, String body) {
            return gateway.post(url, body, accessToken);
        }
    }
}
