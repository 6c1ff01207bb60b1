/*
 * Wraps one statement document from a CRM JSON response, exposing its document name, the financial
 * years it covers and, once loaded, its letter ids. The init block reads the name and year list
 * from the wrapped JSON, while letter ids and letterDate are filled only by updateLetterDetails.
 * map splits a response into one instance per DOCUMENTS entry. Parcelling writes only the JSON, so
 * a restored instance re-derives names and years but starts with no letter ids and a null
 * letterDate.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.os.Parcel
import android.os.Parcelable
import app.crm.CrmJsonParser
import app.crm.DhsJsonObject
import app.crm.DhsJsonObjectParceler
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import org.json.JSONException
import java.util.Date

class Statement(private val json: DhsJsonObject) : Parcelable {
    private var docType: String? = null
    val obvaLin: List<String>
        get() = financialYearList
    private val financialYearList: MutableList<String>
    var letterDate: String? = null
        private set
    private val letterIdList: MutableList<String>

    val letterIds: List<String>
        get() = letterIdList

    @Throws(JSONException::class)
    constructor(jsonString: String?) : this(DhsJsonObject(jsonString))

    private fun getLiteral(jsonObj: DhsJsonObject?): String? {
        return if (jsonObj != null) {
            jsonObj.getStringOrNull("LITERAL")
        } else null
    }

    /**
     * Years lacking a literal are stored as empty strings so list positions stay aligned with the
     * JSON array, which getDocName relies on; a missing FINANCIAL_YEARS array leaves the list
     * empty.
     */
    private fun loadFieldsFromJson() {
        docType = getLiteral(json.optJsonObject("DOC_NAME"))
        val finYears = json.getJsonArray("FINANCIAL_YEARS") ?: return
        for (i in 0 until finYears.length()) {
            val finYear = finYears.getObject(i)
            val literal = getLiteral(finYear?.optJsonObject("FINANCIAL_YEAR"))
            financialYearList.add(literal ?: "")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getDocName(): String? {
        return getDocName(-1)
    }

    fun getJson(yearIndex: Int): String {
        return PaymentSummaryJsonModifier.setRequested(json, yearIndex)
    }

    fun updateLetterDetails(jsonString: String?, today: Date) {
        val jsonObj = CrmJsonParser.parseDataObject(jsonString)
        getLetterIds(jsonObj)
        letterDate = DateFormats.dateFormat.format(today)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        DhsJsonObjectParceler.instance.writeToParcel(json, out, flags)
    }

    /**
     * A null summary or one without LETTER_IDS stops collection early, keeping ids already added;
     * a null id is stored as an empty string.
     */
    private fun getLetterIds(document: DhsJsonObject?) {
        letterIdList.clear()
        val letterId = document?.getStringOrNull("LETTER_ID")
        if (letterId == null || letterId.isEmpty()) {
            // Without a single letter id, collect the ids listed under each payment summary
            val arSummaries = document?.getJsonArray("PAYMENT_SUMMARIES") ?: return
            for (i in 0 until arSummaries.length()) {
                val arSummary = arSummaries.getObject(i) ?: return
                val letterIds = arSummary.getJsonArray("LETTER_IDS") ?: return
                for (j in 0 until letterIds.length()) {
                    letterIdList.add(letterIds.getString(j) ?: "")
                }
            }
        } else {
            letterIdList.add(letterId)
        }
    }

    /**
     * A negative index returns docType alone; otherwise the year is appended after a space, e.g.
     * docType X with years [A, B] and index 1 gives "X B". Indexes past the list end throw.
     */
    fun getDocName(yearIndex: Int): String? {
        return if (yearIndex >= 0) {
            docType + " " + financialYearList[yearIndex]
        } else docType
    }

    class Creator : Parcelable.Creator<Statement> {
        override fun createFromParcel(parcel: Parcel): Statement {
            return Statement(DhsJsonObjectParceler.instance.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Statement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Statement> = Creator()

        fun map(jsonString: String?): List<Statement> {
            val statementList: MutableList<Statement> = ArrayList()
            val jsonObj = CrmJsonParser.parseDataObject(jsonString)
            if (jsonObj != null) {
                val documents = jsonObj.getJsonArray("DOCUMENTS")
                if (documents != null) {
                    for (document in documents) {
                        // Non-breaking spaces are replaced before each document is reparsed; a
                        // null input or missing DOCUMENTS array yields an empty list.
                        statementList.add(Statement(document.toString().replace("\u00A0", " ")))
                    }
                }
            }
            return statementList
        }
    }

    /**
     * Must stay after the property declarations: Kotlin runs initializers in declaration order,
     * and loadFieldsFromJson needs both lists assigned first.
     */
    init {
        financialYearList = ArrayList()
        letterIdList = ArrayList()
        loadFieldsFromJson()
    }
}
