/*
 * Holds prefilled customer, partner and child details as a Serializable bean whose fields callers
 * set and read directly, with three checks derived from those fields on each read.
 */
package au.gov.welsarix.elvinor.anb.model.portal

import android.text.TextUtils
import app.shared.core.modules.anb.model.prepop.DeterminationHistory
import java.io.Serializable
import java.util.Calendar
import java.util.Date

class PrepopDetails : Serializable {

    var partnerCrn: String? = null
    var partnerFirstName: String? = null
    var partnerLastName: String? = null
    var isisDate: Calendar? = null
    var isHasEarlyPPLClaim: Boolean = false
    var earlyClaimDate: Date? = null
    var isHasFTBClaim: Boolean = false
    var isPartnerMale: Boolean = false
    var isCustomerMale: Boolean = false
    var children: Array<Child> = emptyArray()
    var noJabNoPayLegoDate: Date? = null
    var digitalHealthOptOutLego: Boolean? = false
    var isBirthMother: Boolean = false
    var isAdoptiveParent: Boolean = false
    var isPrimaryCarer: Boolean = false
    var determinationHistory: DeterminationHistory? = null
    var maritalStatus: String? = null
    var firstName: String? = null
        set(f) {
            field = f
        }
    var lastName: String? = null
    private var isEligible: Boolean = false
    /**
     * True whenever the two male flags match, so two false flags also count as the same gender.
     */
    val isSameGenderAsPartner: Boolean
        get() = isCustomerMale == isPartnerMale
    var pplIncomeIspDate: Date? = null
    var immunityRegistryActiveDate: Date? = null
    /** Children born on or after a year before this date are asked the indigenous question. */
    var indigenousQuestionStartDate: Calendar? = null
    /**
     * False for a null or an empty partnerCrn alike.
     */
    fun hasPartnerCrn(): Boolean {
        return !TextUtils.isEmpty(partnerCrn)
    }

    /**
     * True only when isisDate and noJabNoPayLegoDate are both set and isisDate is not before
     * noJabNoPayLegoDate, so equal times give true and any missing date gives false.
     */
    val isPastNoJabNoPayLegoDate: Boolean
        get() {
            return if (isisDate == null ||
                    noJabNoPayLegoDate == null ||
                    isisDate?.time == null ||
                    isisDate?.time?.before(noJabNoPayLegoDate)  ?: true)
                false
            else true
        }
}
