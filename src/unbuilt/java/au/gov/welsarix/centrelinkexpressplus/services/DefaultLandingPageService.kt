/*
 * Fetches landing-page data from backend OData services with HTTP GET requests against a base URL
 * the caller supplies. retrieveMenuJson and retrieveTaskDetails send their requests on
 * Dispatchers.IO and parse the response body with LandingPageJsonParser. retrieveTargetContent
 * hands the work to fetchTargetContent, using the gsk from SessionManager. A failed or empty menu
 * fetch returns the string "{}", while a failed task-detail fetch throws IOException, so callers
 * must handle the two differently.
 */
package au.gov.welsarix.centrelinkexpressplus.services

import io.reactivex.Single
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import shared.app.core.data.services.base.BaseDataService
import shared.app.core.data.services.landing.model.LandingPageJsonParser
import shared.app.core.data.services.landing.model.TaskDetails
import shared.app.core.domain.landing.LandingPageService
import shared.app.core.domain.session.state.holder.SessionManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class DefaultLandingPageService : BaseDataService(), LandingPageService {

    override suspend fun retrieveMenuJson(baseUrl: String, gsk: String): String {
        return withContext(Dispatchers.IO) {
            // The escaped \$ gives a literal dollar sign for the $format option, and gsk takes the
            // place of %1$s.
            val url = baseUrl + String.format(
                "/sap/opu/odata/sap/ZGEN_GET_MENU_SRV;v=1/RequestSet(Appl='LDP',Channel='mob',GSK='%1\$s')?\$format=json",
                gsk
            )

            val res = HttpConnectionManager().httpGet(url)

            if (!res.isSuccess) {

                Logger.tag("DefaultLandingPageSvc").error(
                    "Failed to get CRM menu data. status code = ${res.statusCode}\n$url\n${res}"
                )

                // Callers get an empty JSON object instead of an exception when the status is not
                // a success.
                return@withContext "{}"
            } else {
                // Response ok

                val jsonString = res.bodyAsString
                Logger.tag("DefaultLandingPageSvc").debug(jsonString.toString())

                val retStr = LandingPageJsonParser.parseMenuJson(jsonString)
                Logger.tag("DefaultLandingPageSvc").debug(retStr)

                // An empty parse result is treated like a failed request.
                if (retStr.isEmpty()) {
                    Logger.tag("DefaultLandingPageSvc").error("Retrieved menu data is empty.\n$jsonString")
                    return@withContext "{}"
                } else {

                    return@withContext retStr
                }
            }
        }
    }

    override fun retrieveTargetContent(baseUrl: String, target: String): Single<String> {
        return fetchTargetContent(
            baseUrl,
            SessionManager.getInstance().getGsk(),
            target
        )
    }

    override suspend fun retrieveTaskDetails(baseUrl: String, taskType: String, guid: String): TaskDetails {
        return withContext(Dispatchers.IO) {
            val url = baseUrl + String.format(
                "/sap/opu/odata/sap/ZGEN_PUSH_NTFN_SRV;v=1/GetTaskDetailsSet(TaskType='%1\$s')?\$filter=GUID eq '%2\$s'&\$format=json",
                taskType,
                guid
            )


            val res = HttpConnectionManager().httpGet(url)

            if (!res.isSuccess) {
                Logger.tag("DefaultLandingPageSvc").error(
                    "Failed to get task details. status code = ${res.statusCode}\n$url\n${res}"
                )
                // Unlike retrieveMenuJson, this throws, and the exception passes out of
                // withContext to the suspending caller.
                throw IOException("Failed to get task details. status code = ${res.statusCode}")
            }

            return@withContext LandingPageJsonParser.parseTaskDetails(res.bodyAsString)
        }
    }
}
