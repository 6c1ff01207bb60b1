/*
 * Implements StatementsService over HTTP using the session's base URL, gsk and access token: a GET
 * fetches the statement list, a POST sends one statement's year data inside a JSON envelope, and
 * the letter URL is only formatted, with no request. Both network paths run on the injected IO
 * dispatcher and, on a non-successful result, log a warning, record an analytics event and throw
 * ServicesAusException. Companion constants supply the envelope keys and the fixed values placed
 * in the URL templates.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import analytics.AnalyticsHelper
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DefaultStatementsService(
    private val httpConnectionManager: DhsConnectionManager,
    private val ioDispatcher: CoroutineDispatcher
) : StatementsService {

    /**
     * Only formats the template: letterId fills the second slot and gsk the third, so a null
     * letterId is rendered by String.format as the text null.
     */
    override fun getLetterUrl(session: Session, letterId: String?): String {
        return String.format(
            SERVICE_GET_LETTER_URL_TEMPLATE,
            session.baseUrl,
            letterId,
            session.gsk
        )
    }

    /**
     * Posts the year's JSON, then updates the same Statement from the response using the session
     * system date and returns that instance.
     */
    override suspend fun submitStatement(session: Session, statement: Statement, yearIndex: Int): Statement {
        val url = String.format(SERVICE_POST_STATEMENT_URL_TEMPLATE, session.baseUrl)
        val body = buildRequestJson(session, statement.getJson(yearIndex))
        val json = postJson(session, url, body)
        statement.updateLetterDetails(json, session.systemDateObject)
        return statement
    }

    /**
     * The request, the failure check and the Statement.map parsing all run inside
     * withContext(ioDispatcher), not on the caller's dispatcher.
     */
    override suspend fun retrieveStatements(session: Session): List<Statement> = withContext(ioDispatcher) {
        val url = String.format(
            SERVICE_STATEMENTS_URL_TEMPLATE,
            session.baseUrl,
            session.gsk
        )

        val result = httpConnectionManager.get(url, session.accessToken)

        // The thrown message carries the URL, status code and response body, which is the same
        // text that is logged and sent to analytics.
        if (!result.isSuccessful()) {
            var errorMsg = "Failed to retrieve statements from '$url': ${result.statusCode()}\n${result.body()}"
            DhsLogger.tag("DefaultRADService").warn(errorMsg)
            AnalyticsHelper.logSnaEventWithDetails("retrieve-statements", errorMsg)
            throw ServicesAusException.create(errorMsg)
        }

        val json = result.body()
        DhsLogger.tag("DefaultRADService").debug("$url\n$json")

        Statement.map(json)
    }

    /**
     * The statement JSON is stored as a string value under the JSON key, so the payload is JSON
     * text nested inside the outer object.
     */
    private fun buildRequestJson(session: Session, json: String): String =
        JSONObject().apply {
            put(RAD_APP_KEY, RAD_APP)
            put(RAD_GUID_KEY, session.gsk)
            put(RAD_CHANNEL_KEY, CHANNEL_TYPE_APP)
            put(RAD_JSON_KEY, json)
        }.toString()

    private suspend fun postJson(session: Session, url: String, json: String): String =
        withContext(ioDispatcher) {
            val result = httpConnectionManager.post(url, json, session.accessToken)

            if (!result.isSuccessful()) {
                var errorMsg =
                    "Failed to post statement to '$url': ${result.statusCode()}\n${result.body()}"
                DhsLogger.tag("DefaultRADService").warn(errorMsg)
                AnalyticsHelper.logSnaEventWithDetails("post-statements", errorMsg)
                throw ServicesAusException.create(errorMsg)
            }

            return@withContext result.body()
        }

    companion object {
        const val RAD_APP_KEY = "Appl"
        private const val RAD_APP = "RAD"
        private const val RAD_GUID_KEY = "GSK"
        private const val RAD_CHANNEL_KEY = "Channel"
        private const val CHANNEL_TYPE_APP = "MOB"
        private const val RAD_JSON_KEY = "JSON"

        private const val SERVICE_POST_STATEMENT_URL_TEMPLATE = "%1\$s/sap/opu/odata/sap/ZGEN_RAD_CREATE_SRV;v=1/RequestSet"
        private const val SERVICE_STATEMENTS_URL_TEMPLATE =
            "%1\$s/sap/opu/odata/sap/ZGEN_RAD_ELIGIBILITY_SRV;v=1/RequestSet(${DefaultStatementsService.RAD_APP_KEY}='${DefaultStatementsService.RAD_APP}',${DefaultStatementsService.RAD_GUID_KEY}='%2\$s',${DefaultStatementsService.RAD_CHANNEL_KEY}='${DefaultStatementsService.CHANNEL_TYPE_APP}')?\$format=json"
        private const val SERVICE_GET_LETTER_URL_TEMPLATE =
            "%1\$s/sap/opu/odata/sap/ZGEN_RAD_GET_SRV;v=1/RequestSet(LetterId='%2\$s',${DefaultStatementsService.RAD_APP_KEY}='${DefaultStatementsService.RAD_APP}',${DefaultStatementsService.RAD_GUID_KEY}='%3\$s',${DefaultStatementsService.RAD_CHANNEL_KEY}='${DefaultStatementsService.CHANNEL_TYPE_APP}')/\$value"
    }
}
