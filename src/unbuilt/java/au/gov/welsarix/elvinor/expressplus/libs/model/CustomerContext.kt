/*
 * Carries a customer's and optional partner's identity, flags and system date as a Parcelable
 * value. setupContext builds it from a DhsJsonObject; crnForDisplay reformats the CRN on each
 * read.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.os.Parcelable
import app.date.DateConverter
import app.crm.DhsJsonObject
import kotlinx.parcelize.Parcelize
import app.mapping.isTruthy
import java.util.Date
import java.util.Locale

@Parcelize
data class CustomerContext(
    val crn: String,
    val partnerCrn: String? = null,
    val name: Name,
    val partnerName: Name? = null,
    val isPpe: Boolean = false,
    val isLocked: Boolean = false,
    val systemDateString: String,
    val systemDate: Date
) : Parcelable {

    // A 10-character CRN is shown in groups of 3, 3 and 4
    val crnForDisplay: String
        get() {
            // Trimming removes every leading and trailing character at or below space, control
            // characters included, before upper-casing.
            val crn = crn.trim { it <= ' ' }.uppercase(Locale.ENGLISH)
            return if (crn.length == 10) {
                // For example "abc1234567" becomes "ABC 123 4567"; any other length comes back
                // trimmed and upper-cased but ungrouped.
                String.format("%1\$s %2\$s %3\$s", crn.substring(0, 3), crn.substring(3, 6), crn.substring(6))
            } else crn
        }

    companion object {

        fun setupContext(jsonObject: DhsJsonObject): CustomerContext {
            // Missing or null flag strings count as false; SYSTEM_DATE is read twice, kept both
            // raw and converted to a Date.
            return CustomerContext(
                crn = jsonObject.getRequiredString("CUSTOMER_CRN"),
                partnerCrn = jsonObject.getStringOrNull("PARTNER_CRN"),
                name = Name.getMandatoryNameFromJson(jsonObject.getRequiredJsonObject("CUSTOMER_NAME")),
                partnerName = Name.getNameFromJson(jsonObject.optJsonObject("PARTNER_NAME")),
                isPpe = jsonObject.getStringOrNull("IS_CUST_PPE_PTR")?.isTruthy() ?: false,
                isLocked = jsonObject.getStringOrNull("CUST_LOCKED")?.isTruthy() ?: false,
                systemDateString = jsonObject.getRequiredString("SYSTEM_DATE"),
                systemDate = DateConverter.systemDateStringToDate(jsonObject.getRequiredString("SYSTEM_DATE"))
            )
        }
    }
}
