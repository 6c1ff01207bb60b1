package app.shared.core.features.statements.data

import android.content.Context
import app.crm.CrmJsonParser
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.rad.model.Statement
import au.gov.welsarix.jscore.model.Session
import bolts.Task
import java.util.concurrent.Callable

/**
 * Loads the statements the customer can ask for (ZGEN_RAD_ELIGIBILITY_SRV). The task fails when
 * the back end refuses the request.
 */
class StatementsLoader(private val context: Context, private val session: Session) {

    fun loadStatements(): Task<List<Statement>> = Task.callInBackground(Callable {
        val url = String.format(
            "%1\$s/sap/opu/odata/sap/ZGEN_RAD_ELIGIBILITY_SRV;v=1/RequestSet(Appl='RAD',GSK='%2\$s',Channel='MOB')?\$format=json",
            session.baseUrl, session.gsk)
        val response = HttpConnectionManager().httpGet2(url)
        if (!response.isSuccess) {
            Logger.tag("StatementsLoader").warn("Failed to retrieve statements: ${response.statusCode}")
            throw IllegalStateException("Statements request failed with ${response.statusCode}")
        }
        Statement.parseStatements(CrmJsonParser.parseDataObject(response.bodyAsString)?.getJsonObject()?.toString())
    })
}
