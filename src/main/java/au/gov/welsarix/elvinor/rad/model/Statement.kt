/*
 * Wraps one statement document's JSON. Construction parses the document name and financial year
 * labels; loadLetterDetails later adds letter ids and a display date. parseStatements splits a
 * response's DOCUMENTS array into Statement objects. Only the wrapped JSON is parcelled, so a
 * Statement recreated from a parcel re-parses its name and years but has no letter ids and a null
 * letterDate until loadLetterDetails runs again.
 */
package au.gov.welsarix.elvinor.rad.model

import android.os.Parcel
import android.os.Parcelable

import lib.mobile.shared.core.data.model.json.JsonObjectParceler
import json.JsonObjectWrapper
import app.shared.base.util.json.JsonUtils
import au.gov.welsarix.elvinor.common.utils.DateFormats as DateFormatHolder
import lib.mobile.shared.core.statements.years.FinancialYearFormatter

import org.json.JSONException

import java.util.Date

class Statement(private val json: JsonObjectWrapper) : Parcelable {

    /**
     * Financial year labels in FINANCIAL_YEARS order, indexed by yearIndex, with an empty string
     * where an entry has no literal.
     */
    private val obvaLin: MutableList<String>

    val letterIds: MutableList<String>

    var letterDate: String? = null
        private set
    /**
     * Declared before init so its null initializer runs first; placed after init, it would
     * overwrite the value parseDocumentFields sets.
     */
    private var docType: String? = null

    @Throws(JSONException::class)
    constructor(jsonString: String?) : this(JsonObjectWrapper(jsonString.orEmpty())) {}

    init {
        obvaLin = arrayListOf()
        letterIds = arrayListOf()
        parseDocumentFields()
    }

    fun getDocType(): String? {
        return getDocTypeForYear(-1)
    }

    /**
     * A non-negative index appends that year's label: docType "Notice" with label "2019-20" gives
     * "Notice 2019-20". An index past the year list throws.
     */
    fun getDocTypeForYear(yearIndex: Int): String? {
        return if (yearIndex >= 0) "$docType ${obvaLin[yearIndex]}" else docType
    }

    fun getObvaLin(): List<String> {
        return obvaLin
    }

    @Throws(JSONException::class)
    fun getFinancialYear(yearIndex: Int): String {

        return FinancialYearFormatter.changeFinancialYearFormat(json, yearIndex)
    }

    /**
     * Uses the single LETTER_ID when it is non-empty, otherwise gathers LETTER_IDS entries from
     * each PAYMENT_SUMMARIES item in turn; a missing item or id array ends the scan and keeps the
     * ids gathered so far.
     */
    fun loadLetterIds(json: JsonObjectWrapper?) {
        letterIds.clear()
        var letterId = json?.optString("LETTER_ID")
        if (letterId != null && letterId.isNotEmpty()) {
            letterIds.add(letterId)
        } else {
            val PAYMENTSUMMARIES = "PAYMENT_SUMMARIES"
            val LETTER_IDS= "LETTER_IDS"
            val pmtSummaries = json?.optJsonArray(
                PAYMENTSUMMARIES
            ) ?: return
            for (i in 0 until pmtSummaries.length()) {
                val pmtSummary = pmtSummaries.getObject(i) ?: return
                val letterIdsJson = pmtSummary.optJsonArray(LETTER_IDS) ?: return
                for (j in 0 until letterIdsJson.length()) {
                    // A null entry is stored as an empty string.
                    letterId = letterIdsJson.getString(j) ?: ""
                    letterIds.add(letterId)
                }
            }
        }
    }


    fun readLiteral(
        jsonObj: JsonObjectWrapper?
    ): String? {
        return jsonObj?.optString("LITERAL")
    }

    fun parseDocumentFields() {
        docType = readLiteral(json.optJsonObject("DOC_NAME"))
        // since we might get more than one designation, build them into a list
        val years = json.optJsonArray("FINANCIAL_YEARS")
        if (years != null) {
            for (i in 0 until years.length()) {
                val yearJson = years.getObject(i)
                var year = readLiteral(yearJson?.optJsonObject("FINANCIAL_YEAR"))
                if (year == null) year = ""
                obvaLin.add(year)
            }
        }
    }

    /**
     * The letter date is the given day in the display format, not a date read from the JSON.
     */
    fun loadLetterDetails(jsonString: String?, today: Date) {
        val json = JsonUtils.parseObject(jsonString)
        loadLetterIds(json)
        letterDate = DateFormatHolder.DISPLAY_DATE_FORMAT.format(today)
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(JsonObjectParceler) { json.write(parcel, flags) }
    }

    class StatementCreator : Parcelable.Creator<Statement> {
        override fun createFromParcel(parcel: Parcel): Statement {
            return Statement(JsonObjectParceler.create(parcel))
        }

        override fun newArray(size: Int): Array<Statement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statement> = StatementCreator()

        fun parseStatements(
            DatesOfStatementsForCustomerResponse: String?
        ): List<Statement> {

            // Each kept document is turned back into a string and re-parsed by the String
            // constructor; a response that parses to null yields an empty list.
            return mutableListOf<Statement>().also { stmtList ->
                JsonUtils.parseObject(DatesOfStatementsForCustomerResponse)?.also { root ->
                    root.optJsonArray("DOCUMENTS")?.also { documents ->
                        // the first document in the list is skipped
                        for (i in 1 until documents.length()) {
                            // get the document data
                            stmtList.add(Statement("${documents.getObject(i)}"))
                        }
                    }
                }
            }
        }
    }
}
