/*
 * Fetches the remote configuration JSON for one app version by running a GET on the IO dispatcher
 * against an OData endpoint under the given base URL. It returns the response body on success;
 * otherwise it logs the status and returns null.
 */
package au.gov.welsarix.centrelinkexpressplus.library.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.mobile.core.features.config.remote.RemoteConfigService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager

class CrmRemoteConfigService : RemoteConfigService {
    override suspend fun retrieveRemoteConfigData(baseUrl: String, appVersion: String): String? =
        withContext(Dispatchers.IO) {
            // %1$s takes baseUrl and %2$s takes appVersion, and $format=json asks the OData
            // service for a JSON body.
            val url = String.format(
                "%1\$s/sap/opu/odata/sap/Z_REMOTE_CONFIG_SRV;v=1/RequestSet(Channel='',OS='A',Version='%2\$s')?\$format=json",
                baseUrl,
                appVersion)
            val result = HttpConnectionManager().httpGet2(url)
            return@withContext when (result.isSuccess) {
                true -> result.bodyAsString
                false -> {
                    Logger.withTag("CrmRemoteConfigService").error("Failed to get CRM menu data. status code = ${result.statusCode}\n$url\n$result")
                    null
                }
            }
        }
}
