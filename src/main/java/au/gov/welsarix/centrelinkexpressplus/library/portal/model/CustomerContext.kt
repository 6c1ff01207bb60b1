/*
 * Holds a customer's CRN, optional partner CRN and names, two status flags and a system date, all
 * built from a JSON object by fromJson, which hands the NAME objects to Name and the date to
 * DateParser. formatCrn derives a display form on each call and leaves crn unchanged.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import json.JsonObjectWrapper
import app.common.core.date.DateParser
import lib.mobile.shared.utils.conversion.ViewUtils
import org.json.JSONException
import java.util.Date
import java.util.Locale

data class CustomerContext(
        val crn: String,
        val partnerCrn: String?,
        val name: Name,
        val partnerName: Name?,
        val isPpe: Boolean,
        val isLocked: Boolean,
        val systemDate: Date
) {

    /**
     * Performs the rules to get the CRN in the format of:
     * - input.trim().uppercase()
     * - if length == 10 -> %1$s %2$s %3$s (0:3-3:6-6:10)
     */
    fun formatCrn(): String {

        // Trimming drops leading and trailing spaces and control characters, and ENGLISH keeps the
        // uppercasing the same whatever the device locale.
        val taxFileNo = crn.trim { it <= ' ' }.uppercase(Locale.ENGLISH)

        // Example: " 123abc4567 " becomes "123ABC4567", then "123 ABC 4567"; any other length,
        // such as 9 characters, is returned trimmed and uppercased but not grouped.
        return if (taxFileNo.length == 10) {
            String.format("%1\$s %2\$s %3\$s",
                    taxFileNo.substring(0, 3),
                    taxFileNo.substring(3, 6),
                    taxFileNo.substring(6))
        } else taxFileNo
    }

    companion object {
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JsonObjectWrapper): CustomerContext {
            // CUSTOMER_CRN, CUSTOMER_NAME and SYSTEM_DATE are read with the get calls, which are
            // declared to throw JSONException; both flags fall back to false whenever optString
            // yields null.
            return CustomerContext(
                    crn = jsonObject.getString("CUSTOMER_CRN"),
                    partnerCrn = jsonObject.optString("PARTNER_CRN"),
                    name = Name.fromJson(jsonObject.getJsonObject("CUSTOMER_NAME")),
                    partnerName = Name.fromNullableJson(jsonObject.optJsonObject("PARTNER_NAME")),
                    isPpe =  jsonObject.optString("IS_CUST_PPE_PTR")?.let { ViewUtils.parseBoolean(it) } ?: false,
                    isLocked = jsonObject.optString("CUST_LOCKED")?.let { ViewUtils.parseBoolean(it) } ?: false,
                    systemDate = DateParser.parse(jsonObject.getString("SYSTEM_DATE"))
            )
        }
    }

    override fun toString(): String {
        return "CustomerContext(crn=$crn, partnerCrn=$partnerCrn, " +
                "name=$name, partnerName=$partnerName, isPpe=$isPpe, isLocked=$isLocked, systemDate=$systemDate)"
    }
}
