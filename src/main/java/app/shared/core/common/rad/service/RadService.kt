package app.shared.core.common.rad.service

import au.gov.welsarix.elvinor.rad.model.Statement
import bolts.Task

/**
 * Statements and letters (RAD) of the signed-in customer.
 */
interface RadService {

    /** The address a letter's PDF is downloaded from. */
    fun letterUrl(letterId: String): String

    /** Requests the statement for one financial year; the result carries its letter ids. */
    fun downloadStatement(statement: Statement, yearIndex: Int): Task<Statement>
}
