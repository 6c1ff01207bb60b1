package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import app.crm.CrmJsonParser
import app.crm.DhsJsonResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import reporting.DashboardState
import reporting.ReiDashBoard

/**
 * Dashboard service for the Report Employment and Income journey.
 *
 * The [fetchReiDashboard] function provides [ReiDashBoard] information if successful.
 */
class DefaultReiDashboardService(
    private val session: Session,
    private val dhsConnectionManager: DhsConnectionManager,
    private val defaultContext: CoroutineContext
) : ProfileProvider {

    /**
     * Fetch a [DashboardState] representing data retrieved from the Rei dashboard service.
     *
     * For more information, see [ProfileProvider.fetchReiDashboard].
     */
    override suspend fun fetchReiDashboard(): DashboardState = withContext(defaultContext) {
        DhsLogger.tag(TAG).debug("fetchReiDashBoard")
        try {
            val url = buildDashboardUrl()
            // The access token is passed separately from the header map built by buildHeaders.
            val middlewareResponse = dhsConnectionManager.httpGetWithHeaders(
                url,
                buildHeaders(),
                ""
            )

            // A null parse result becomes an Error, so a missing or unparseable body turns into a
            // Failure rather than an exception.
            val result = when (val root = CrmJsonParser.parseDataObject(middlewareResponse.bodyAsString)) {
                null -> DhsJsonResult.Error("fetchReiDashBoard failed CrmJsonParser.parse returned null.")
                else -> DhsJsonResult.Success(root)
            }

            when (result) {
                is DhsJsonResult.Success -> DashboardState.Success(
                    ReiDashBoard.fromJson(result.dhsJsonObject)
                )

                is DhsJsonResult.Error -> DashboardState.Failure(result.msg, result.throwable)
            }
        } catch (gsx: Exception) {
            // Only the format string is logged, not the built URL, so the GSK value never appears
            // in the log or the Failure.
            val errMsg =
                "Encountered an exception while trying to call " +
                    "'" + SAP_ODATA_DASHBOARD_LOOKUP_URI_FMT + "'"
            DhsLogger.tag(TAG).error(gsx, errMsg)

            DashboardState.Failure("Fail to fetch: " + SAP_ODATA_DASHBOARD_LOOKUP_URI_FMT, gsx)
        }
    }

    /** Builds the lookup URI based on the [session]. */
    private fun buildDashboardUrl(): String = SAP_ODATA_DASHBOARD_LOOKUP_URI_FMT.format(
        session.baseUrl,
        session.gsk
    )

    /** Builds the API URL request headers. */
    private fun buildHeaders() = mapOf(
        "x-requested-with" to "mob",
        "Accept" to "application/json"
    )

    companion object {
        private const val TAG = "DefaultReiDashboardService"

        /**
         * Format of the ZGEN_REI_SRV DashboardSet URI; takes the base URL and the GSK.
         */
        private const val SAP_ODATA_DASHBOARD_LOOKUP_URI_FMT =
            "%1\$s/sap/opu/odata/sap/ZGEN_REI_SRV;v=1/" +
                "DashboardSet(Appl='MNP',Channel='mob',GSK='%2\$s')/?\$format=json"
    }
}
