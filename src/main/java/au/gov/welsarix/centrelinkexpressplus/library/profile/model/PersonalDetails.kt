/*
 * Holds a person's personal profile details and builds them in three ways. fromJson reads a stored
 * JSON string. createEmptyShell makes a blank placeholder tied to the session's crn and can.
 * loadCrmData merges a CRM response into a new copy. fromJson also decodes a nested summary of
 * options and study details, and gives relative option URLs the local portal base URL as a prefix.
 * Most setters are private, so these builders are the way values get set; relationshipDetails is
 * the exception.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import android.text.TextUtils

import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalStore
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Relationship
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext

import app.crm.CrmJsonParser
import app.crm.DhsJsonObject
import json.JsonObjectWrapper

import org.json.JSONArray
import org.json.JSONObject

class PersonalDetails {

    var benefits: List<String> = ArrayList()
       private set

    var name: String? = null
        private set

    var dateOfBirth: String? = null
        private set

    /**
     * True only for instances made by createEmptyShell; fromJson and loadCrmData leave it false.
     */
    var empty: Boolean = false
        private set

    var crn: String? = null
        private set

    var can: String? = null
        private set

    var relationship: String? = null
        private set

    /**
     * Unlike the other properties, this one can be set from outside; while it is null,
     * isPartnered, partnerCanEnquire and canEnquireOnPartner all return false.
     */
    var relationshipDetails: Relationship? = null

    var tortaRenSummary: TortaRenSummary? = null
        private set

    val isPartnered: Boolean
        get() = if (relationshipDetails != null) relationshipDetails!!.isPartnered() else false

    /**
     * Also true when relationshipDetails is null, because isPartnered is false then.
     */
    val isSingle: Boolean
        get() = !isPartnered

    fun partnerCanEnquire(): Boolean =
        if (relationshipDetails != null) relationshipDetails!!.partnerCanEnquire else false

    fun canEnquireOnPartner(): Boolean =
        if (relationshipDetails != null) relationshipDetails!!.canEnquireOnPartner else false

    /**
     * Returns a new object and leaves this one unchanged. crn, can and tortaRenSummary carry over
     * as they are, and benefits is copied into a new list. If the CRM string parses to null, name,
     * dateOfBirth, relationship and relationshipDetails stay null in the result rather than being
     * copied.
     */
    fun loadCrmData(jsonStr: String): PersonalDetails {
        val result = PersonalDetails()
        result.crn = crn
        result.can = can
        result.benefits = ArrayList(benefits)
        result.tortaRenSummary = tortaRenSummary

        //If we have any additional information, then process and set it here
        val b2cResponse = CrmJsonParser.parseDataObject(jsonStr)
        if (b2cResponse != null) {
            val crmDetails = Name.fromJson(wrap(b2cResponse.optJsonObject("NAME")))
            // A null or empty CRM name falls back to the current one, so CRM "" with current "Jo"
            // gives "Jo".
            result.name = if (TextUtils.isEmpty(crmDetails.name)) name else crmDetails.name
            // The current date of birth, or "" when it is null, is passed to getDate as its second
            // argument.
            result.dateOfBirth = b2cResponse.getDate("DATEOFBIRTH", dateOfBirth ?: "")

            val crmRelationship = Relationship.fromJson(wrap(b2cResponse.optJsonObject("RELATIONSHIP")))
            // The current relationship text, or "" when null, goes to getDisplayText, and the
            // parsed object replaces relationshipDetails.
            result.relationship = crmRelationship.getDisplayText(relationship ?: "")
            result.relationshipDetails = crmRelationship
        }

        return result
    }

    companion object {

        /**
         * Fills the text fields with "" rather than null, so readers get a value. crn and can come
         * from the session, and become "" when the session or its field is null.
         */
        fun createEmptyShell(session: IsamContext?): PersonalDetails {
            val result = PersonalDetails()
            result.empty = true
            result.name = ""
            result.dateOfBirth = ""
            result.crn = session?.crn ?: ""
            result.can = session?.can ?: ""
            result.relationship = ""
            result.relationshipDetails = Relationship.fromJson(null)
            result.benefits = emptyList()
            result.tortaRenSummary = null
            return result
        }

        @JvmStatic
        fun fromJson(json: String): PersonalDetails {
            val result = PersonalDetails()
            val root = JSONObject(json)
            if (root.has("name")) {
                result.name = root.getString("name")
            }
            if (root.has("dateOfBirth")) {
                result.dateOfBirth = root.getString("dateOfBirth")
            }
            if (root.has("crn")) {
                result.crn = root.getString("crn")
            }
            if (root.has("can")) {
                result.can = root.getString("can")
            }
            if (root.has("relationship")) {
                result.relationship = root.getString("relationship")
            }
            if (root.has("benefits")) {
                val benefitsJson = root.getJSONArray("benefits")
                result.benefits = convertJsonArrayToList(benefitsJson)
            }
            if (root.has("tortaRenSummary")) {
                val summaryJson = root.getJSONObject("tortaRenSummary")
                // The summary exists only when its key is present; any missing sub-key leaves that
                // field null.
                val summary = au.gov.welsarix.centrelinkexpressplus.library.profile.model.TortaRenSummary()
                if (summaryJson.has("pendingUpdatesWarning")) {
                    summary.pendingUpdatesWarning = summaryJson.getString("pendingUpdatesWarning")
                }
                if (summaryJson.has("options")) {
                    val optionsJson = summaryJson.getJSONArray("options")
                    summary.options = getOptions(optionsJson)
                }
                if (summaryJson.has("tortaRen")) {
                    val tortaRen = summaryJson.getJSONArray("tortaRen")
                    val detailList = ArrayList<StudyDetail>()
                    val studyDetailCount = tortaRen.length()
                    // Every entry must be a JSON object, and entries keep their array order.
                    for (i in 0 until studyDetailCount) {
                        val json = tortaRen.getJSONObject(i)
                        val studyDetail = StudyDetail()
                        if (json.has("options")) {
                            val jsonOptions = json.getJSONArray("options")
                            studyDetail.options = getOptions(jsonOptions)
                        }
                        if (json.has("description")) {
                            studyDetail.description = json.getString("description")
                        }
                        detailList.add(studyDetail)
                    }
                    summary.tortaRen = detailList
                }
                result.tortaRenSummary = summary
            }
            return result
        }

        /**
         * Entries without a "url" key are dropped, so the result can be shorter than the input; a
         * title is set only when one is present.
         */
        private fun getOptions(jsonArray: JSONArray): List<Option> {
            val options = ArrayList<Option>()
            var option: Option
            val length = jsonArray.length()
            if (length > 0) {
                for (index in 0 until length) {
                    val jsonOption = jsonArray.getJSONObject(index)
                    if (jsonOption.has("url")) {
                        option = Option()
                        if (jsonOption.has("title")) {
                            option.setTitle(jsonOption.getString("title"))
                        }
                        if (jsonOption.has("url")) {
                            option.url = jsonOption.getString("url")

                            // Check if the URLs are prefixed with the domain.
                            // If not,then perform the prefixing
                            if (!option.url!!
                                    .startsWith("javascript") && !option.url!!
                                    .startsWith("http")
                            ) {
                                // A URL that starts with neither "javascript" nor "http" is
                                // treated as relative; with base "B", "/a" becomes "B/a". Because
                                // "https" also starts with "http", both schemes pass through
                                // unchanged. If the store or its URLs is null, the prefix is ""
                                // and the URL stays as it is.
                                val urls = PortalStore.getInstance()?.getLocalPortalUrls()
                                val perfix = urls?.baseUrl ?: ""
                                option.url = perfix + option.url
                            }
                        }
                        options.add(option)
                    }
                }
            }
            return options
        }

        /**
         * Yields null when the CRM object or its inner JSON is null, and that null is what
         * Name.fromJson and Relationship.fromJson receive.
         */
        private fun wrap(json: DhsJsonObject?): JsonObjectWrapper? =
            json?.getJsonObject()?.let { JsonObjectWrapper(it) }

        private fun convertJsonArrayToList(json: JSONArray): List<String> {
            val resultList = ArrayList<String>()
            val benefitsCount = json.length()
            for (i in 0 until benefitsCount) {
                // Non-string elements become "", so the list stays the same length as the array;
                // ["A", 5] gives ["A", ""].
                val s = json.get(i) as? String
                resultList.add(s ?: "")
            }
            return resultList
        }
    }
}
