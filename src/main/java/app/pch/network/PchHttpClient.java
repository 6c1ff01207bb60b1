/*
 * Makes the same GET and header-adding POST calls through a DhsConnectionManager, but returns the
 * raw HttpResponse in a background Bolts Task without checking the status or the body. Callers
 * must check for success themselves. The Task faults only when the connection manager throws.
 */
package app.pch.network;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class PchHttpClient implements HttpClient {

    public final DhsConnectionManager connectionManager;

    public PchHttpClient() {
        this(HttpConnectionManager.getDefault());
    }

    public PchHttpClient(DhsConnectionManager manager) {
        this.connectionManager = manager;
    }

    private HttpResponse fetchResponse(final String urlString, final String token) throws Exception {
        return connectionManager.httpGetWithToken(urlString, token);
    }

    private HttpResponse postWithHeader(final String urlString, final String token, final String body) throws Exception {
        Map<String, String> h = new HashMap<>();
        // Every POST built here carries an "x-requested-with: mob" header, while GET requests send
        // only the token.
        h.put("x-requested-with", "mob");
        return connectionManager.postJsonWithHeaders(urlString, body, h, token);
    }

    @Override
    public Task<HttpResponse> post(final String urlString, final String token, final String body) {
        // callInBackground runs the blocking request off the calling thread. The Task completes
        // with the response or faults with whatever the request threw.
        return Task.callInBackground(new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                return postWithHeader(urlString, token, body);
            }
        });
    }

    /**
     * @param urlString Url to fetch.
     * @return Task Task of HttpResponse.
     */
    @Override
    public Task<HttpResponse> get(final String urlString, final String token) {
        return Task.callInBackground(new Callable<HttpResponse>() {
            @Override
            public HttpResponse call() throws Exception {
                return fetchResponse(urlString, token);
            }
        });
    }
}
