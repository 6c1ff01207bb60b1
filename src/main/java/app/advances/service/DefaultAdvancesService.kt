/*
 * Implements AdvancesService over a DhsConnectionManager, running every request on the Bolts
 * background pool. The seven JSON methods all share one path through requestAsync, and fetchString
 * uses a separate GET helper. Both helpers turn a non-successful HttpResponse into a
 * RuntimeException, which leaves the returned Task faulted. On success they log the URL and body
 * at debug level and return the body as the Task result.
 */
package app.advances.service

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import bolts.Task

class DefaultAdvancesService (
        private val dhsConnectionManager: DhsConnectionManager
) : AdvancesService {
    override fun fetchString(url: String, accessToken: String): Task<String> {
        // Inside the lambda, `this` is the enclosing service, passed so the companion helper can
        // reach its connection manager.
        return Task.callInBackground { executeGetRequest(this, url, accessToken) }
    }

    override fun postJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun putJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun patchJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun deleteJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun submitJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun uploadJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    override fun syncJson(url: String, json: String, accessToken: String): Task<String> {
        return requestAsync(url, json, accessToken)
    }

    /**
     * Common path for postJson through syncJson: each sends its body through the connection
     * manager's postJson.
     */
    private fun requestAsync(url: String, json: String, accessToken: String) : Task<String> {
        return Task.callInBackground { executeJsonRequest(this, url, json, accessToken) }
    }

    companion object {
        @Throws(RuntimeException::class)
        private fun executeJsonRequest(service: DefaultAdvancesService,
                                       url: String, json: String, accessToken: String): String {
            val result: HttpResponse = service.dhsConnectionManager.postJson(url, json, accessToken)
            // The exception message is the response body, so callers read the server's error text
            // from the Task's error.
            if (!result.isSuccessful) {
                throw RuntimeException(result.responseAsString)
            }

            val response: String = result.responseAsString
            // The log line is the URL, a platform line separator from %n, then the full response
            // body.
            DhsLogger.tag("DefaultAdvancesService")
                    .debug(String.format("%1\$s%n%2\$s", url, response))
            return response
        }

        @Throws(RuntimeException::class)
        private fun executeGetRequest(service: DefaultAdvancesService,
                                      url: String, accessToken: String): String {
            // Same success check and logging as executeJsonRequest, but sent with httpGetWithToken
            // and no body.
            val result: HttpResponse = service.dhsConnectionManager.httpGetWithToken(url, accessToken)
            if (!result.isSuccessful) {
                throw RuntimeException(result.responseAsString)
            }

            val response: String = result.responseAsString
            DhsLogger.tag("DefaultAdvancesService")
                    .debug(String.format("%1\$s%n%2\$s", url, response))
            return response
        }
    }
}
