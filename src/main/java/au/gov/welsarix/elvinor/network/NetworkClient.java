package au.gov.welsarix.elvinor.network;

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;

import java.util.Collections;
import java.util.Map;

/**
 * Plain GET and POST calls for script bridges, made through the app's HttpConnectionManager.
 */
public class NetworkClient {

    public HttpResponse get(String url) {
        return HttpConnectionManager.getDefault().httpGet2(url);
    }

    public HttpResponse post(String url, String body, Map<String, String> headers) {
        return HttpConnectionManager.getDefault().callRestService(url, body, headers, null, null);
    }

    public HttpResponse post(String url, String body) {
        return post(url, body, Collections.<String, String>emptyMap());
    }

    /** POSTs a payload to an internal REST service (adds the x-requested-with header). */
    public HttpResponse callInternalRestService(String url, String payload) {
        return HttpConnectionManager.getDefault().callInternalRestService(url, payload, null, null);
    }
}
