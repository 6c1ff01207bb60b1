/*
 * Fetches one grant outcome payment record with an OData GET and keeps it for as long as the
 * repository instance lives. The public getter runs the private fetch and stores the result in a
 * CompletableDeferred. Every later caller gets that same stored result. The fetch runs on the IO
 * dispatcher, parses the JSON body into a JspGrantNoticeOutCome, and yields null when the response
 * is not a success.
 */
package au.gov.welsarix.elvinor.jsp

import app.base.core.module.data.odata.parser.ODataResponseParser
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.jsp.model.JspGrantNoticeOutCome
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JspGrantRepository {

    /**
     * Holds the single cached result, and once it is completed, even with null, it never changes.
     */
    private val outcomeDeferred = CompletableDeferred<JspGrantNoticeOutCome?>()

    private suspend fun fetchGrantOutcomePaymentDetails(
            session: Session,
            guid: String
    ): JspGrantNoticeOutCome? = withContext(Dispatchers.IO) {
        // The format positions %1$s and %2$s put the session's gsk and the guid into the entity
        // key, while the other key fields are fixed.
        val uri = session.baseUrl + String.format(
                "/sap/opu/odata/sap/ZGEN_CLAIMS_MODULE_SRV;v=1/GetGrantOutcomePaymentDtlsSet(" +
                        "Appl='OLC'" +
                        ",GSK='%1\$s'" +
                        ",Channel='MOB'" +
                        ",ObjectGUID='%2\$s'" +
                        ")?\$format=json",
                session.gsk,
                guid
        )
        val client = HttpConnectionManager()
        val res = client.httpGet2(uri)

        if (res.isSuccess) {
            Logger.tag("JspGrantRepository").d("${res.bodyAsString}")
            val responseData = ODataResponseParser.parse(res.bodyAsString)
            Logger.tag("JspGrantRepository").d("fetchGrantOutcomePaymentDetails Data :$responseData")
            return@withContext JspGrantNoticeOutCome.fromJson(responseData)

        } else {
            Logger.tag("JspGrantRepository").e(
                    "Failed to get Grant Outcome. status code = ${res.statusCode}\n" +
                            "$uri\n" +
                            "$res"
            )
        }
        // A non-success status ends here, so the caller gets null and not a parsed outcome.
        return@withContext null
    }

    // The outcome is fetched once; later calls get the first result.
    suspend fun getGrantOutcomePaymentDetails(
            session: Session,
            guid: String
    ): JspGrantNoticeOutCome? {
        // Two calls that overlap can both fetch, but complete keeps only the first value, and the
        // session or guid passed to any later call is ignored.
        if (!outcomeDeferred.isCompleted) {
            outcomeDeferred.complete(
                    fetchGrantOutcomePaymentDetails(session, guid)
            )
        }
        return outcomeDeferred.await()
    }
}
