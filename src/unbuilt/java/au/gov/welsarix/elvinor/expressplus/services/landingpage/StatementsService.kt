/*
 * Declares statement operations for a session: building a letter URL without suspending,
 * submitting one statement for a year index, and retrieving the statement list.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement

interface StatementsService {
    fun getLetterUrl(session: Session, letterId: String?): String

    suspend fun submitStatement(session: Session, statement: Statement, yearIndex: Int): Statement

    suspend fun retrieveStatements(session: Session): List<Statement>
}
