package app.shared.core.feature.dortavan.service

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import bolts.Task
import java.io.IOException

/**
 * Gives the service that makes the calls over the app's connection manager, in the background: a
 * retrieve is a GET, an update or a validation posts the script's JSON. A response that is not a
 * success faults the task.
 */
object DortaVanServiceFactory {

    @JvmStatic
    fun create(): DortaVanService = object : DortaVanService {
        override fun retrieve(url: String): Task<String> =
            Task.callInBackground { body(HttpConnectionManager().httpGet2(url)) }

        override fun update(url: String, json: String): Task<String> =
            Task.callInBackground { body(HttpConnectionManager().callInternalRestService(url, json, null, null)) }

        override fun validate(url: String, json: String): Task<String> =
            Task.callInBackground { body(HttpConnectionManager().callInternalRestService(url, json, null, null)) }
    }

    private fun body(response: HttpResponse): String {
        if (!response.isSuccessful) {
            throw IOException("HTTP " + response.statusCode)
        }
        return response.bodyAsString
    }
}
