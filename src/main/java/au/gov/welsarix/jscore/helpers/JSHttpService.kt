/*
 * Implements the script-facing HTTP calls by handing each one to a new HttpConnectionManager, so
 * no connection state is kept between calls and any IOException from the manager passes straight
 * to the caller.
 */
package au.gov.welsarix.jscore.helpers

import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import java.io.IOException

/**
 * This class provides HTTP access to the Javascript layer
 *
 */
class JSHttpService : JSRemoteService {

    @Throws(IOException::class) override fun callInternalRestService(url: String, json: String) : HttpResponse {

        // Both trailing optional arguments are passed as null here and in callRestService.
        return HttpConnectionManager().callInternalRestService(url, json, null, null)
    }

    @Throws(IOException::class) override fun callRestService(url: String, json: String, headers: Map<String, String>) : HttpResponse {
        return HttpConnectionManager().callRestService(url, json, headers, null, null)
    }

    @Throws(IOException::class) override fun get(url: String, headers: Map<String, String>): HttpResponse {
        return HttpConnectionManager().httpGetWithHeaders(url, headers, "")
    }

    @Throws(IOException::class) override fun get(url: String): HttpResponse {
        // The header-less GET goes through httpGet2, not httpGetWithHeaders with an empty map, so
        // the two get overloads take different paths.
        return HttpConnectionManager().httpGet2(url)
    }
}
