package app.common.lib.feature.pch;

import app.pch.network.HttpClient;
import app.pch.network.PchHttpClient;
import app.shared.core.common.pch.PchContextProvider;
import app.shared.core.common.pch.js.PchJsContexts;

import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

/**
 * What the payment choices script callbacks reach: the network client for the script's own GET and
 * POST requests, and the session's script context that takes their answers.
 */
public final class Services {

    private static final NetworkClient NETWORK_CLIENT = new NetworkClient(new PchHttpClient());

    private Services() {
    }

    public static NetworkClient getNetworkClient() {
        return NETWORK_CLIENT;
    }

    public static PchJsContexts.PchJsContext getJavascriptListener() {
        return PchContextProvider.getJsContext();
    }

    /** The session's cookies carry the sign-in, so no token is sent. */
    public static final class NetworkClient {
        private final HttpClient client;

        NetworkClient(HttpClient client) {
            this.client = client;
        }

        public Task<HttpResponse> get(String url) {
            return client.get(url, "");
        }

        public Task<HttpResponse> post(String url, String data) {
            return client.post(url, "", data);
        }
    }
}
