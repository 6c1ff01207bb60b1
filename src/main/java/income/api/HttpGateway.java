/*
 * Adapts a DhsConnectionManager to HttpGateway2, running each GET or POST on a bolts background
 * thread so that exceptions from the connection end up in a faulted Task. POSTs add an
 * x-requested-with header, and the no-argument constructor uses the default HttpConnectionManager.
 */
package income.api;

import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;
import au.gov.welsarix.elvinor.network.HttpResponse;

import bolts.Task;

import java.util.HashMap;
import java.util.Map;

public class HttpGateway implements HttpGateway2 {

    public final DhsConnectionManager connection;
    public HttpGateway(final DhsConnectionManager cm){
        connection = cm;
    }

    private HttpResponse sendGet(String url, String serviceToken) throws Exception {
        return connection.httpGetWithToken(url, serviceToken);
    }

    private HttpResponse sendPostWithHeader(String url, String tdsCode, String token) throws Exception {
        // A new header map is built on every call, so concurrent posts share no header state.
        Map<String,String> headers = new HashMap<>();
        headers.put("x-requested-with", "mob");
        return  connection.postJsonWithHeaders(url, tdsCode, headers, token);
    }

    @Override
    public Task<HttpResponse> post(final String url, final String tdsCode, final String token) {
        return Task.callInBackground(() -> sendPostWithHeader(url, tdsCode, token));
    }

    @Override
    public Task<HttpResponse> get(final String url, final String token) {
            return Task.callInBackground(() -> sendGet(url, token));
    }

    public HttpGateway(){
        this(HttpConnectionManager.getDefault());
    }
}
