package lib.mobile.shared.core.statements.years

import json.JsonObjectWrapper
import org.json.JSONException

/** The financial years of a statement as shown: a statement's FINANCIAL_YEARS entries carry them as LITERAL. */
object FinancialYearFormatter {

    /** The literal of the statement's financial year at [yearIndex]; throws when there is none. */
    @Throws(JSONException::class)
    fun changeFinancialYearFormat(statement: JsonObjectWrapper, yearIndex: Int): String {
        val year = statement.optJsonArray("FINANCIAL_YEARS")?.getObject(yearIndex)?.optJsonObject("FINANCIAL_YEAR")
            ?: throw JSONException("No financial year at $yearIndex")
        return year.getString("LITERAL")
    }
}
