package app.shared.core.common.rad.service

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.rad.model.Statement
import au.gov.welsarix.jscore.model.Session
import bolts.Task
import org.json.JSONObject
import java.util.concurrent.Callable

/**
 * RAD over the session's back end: letters come from ZGEN_RAD_GET_SRV, statements are created
 * through ZGEN_RAD_CREATE_SRV.
 */
class RadServiceImpl(private val context: Context, private val session: Session) : RadService {

    override fun letterUrl(letterId: String): String = String.format(
        "%1\$s/sap/opu/odata/sap/ZGEN_RAD_GET_SRV;v=1/RequestSet(LetterId='%2\$s',Appl='RAD',GSK='%3\$s',Channel='MOB')/\$value",
        session.baseUrl, letterId, session.gsk)

    /**
     * Fails with the response status when the back end refuses the request.
     */
    override fun downloadStatement(statement: Statement, yearIndex: Int): Task<Statement> =
        Task.callInBackground(Callable {
            val url = String.format("%1\$s/sap/opu/odata/sap/ZGEN_RAD_CREATE_SRV;v=1/RequestSet", session.baseUrl)
            val body = JSONObject().apply {
                put("Appl", "RAD")
                put("GSK", session.gsk)
                put("Channel", "MOB")
                put("JSON", JSONObject().apply {
                    put("DOC_TYPE", statement.getDocType())
                    put("FINANCIAL_YEAR", if (yearIndex >= 0) statement.getFinancialYear(yearIndex) else "")
                }.toString())
            }.toString()
            val response = HttpConnectionManager().callInternalRestService(url, body, null, null)
            if (!response.isSuccess) {
                Logger.tag("RadServiceImpl").warn("Failed to post statement request: ${response.statusCode}")
                throw IllegalStateException("Statement request failed with ${response.statusCode}")
            }
            statement.loadLetterDetails(response.bodyAsString, session.systemDateObject)
            statement
        })
}
