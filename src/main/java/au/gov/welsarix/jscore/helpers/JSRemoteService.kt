package au.gov.welsarix.jscore.helpers

import au.gov.welsarix.elvinor.network.HttpResponse
import java.io.IOException

/**
 * Provides the Javascript layer with access to remote HTTP services
 */
interface JSRemoteService {
    /**
     * Method used by Javascript to make a GET call
     *
     * @param url the url
     * @return the HttpResponse
     * @throws IOException upon failure
     */
    @Throws(IOException::class) operator fun get(url: String): HttpResponse

    /**
     * Method used by Javascript to make a GET call
     *
     * @param url     the url
     * @param headers Custom headers to include in the call
     * @return the HttpResponse
     * @throws IOException upon failure
     */
    @Throws(IOException::class) operator fun get(url: String, headers: Map<String, String>): HttpResponse

    /**
     * Method used by Javascript to call an internal REST service
     *
     * @param url  the url
     * @param json the data
     * @return the HttpResponse
     * @throws IOException upon failure
     */
    @Throws(IOException::class) fun callInternalRestService(url: String, json: String): HttpResponse

    /**
     * Method used by Javascript to call a REST service
     *
     * @param url     the url
     * @param json    the data
     * @param headers the custom headers to add to the call
     * @return the HttpResponse
     * @throws IOException upon failure
     */
    @Throws(IOException::class) fun callRestService(url: String, json: String, headers: Map<String, String>): HttpResponse
}
