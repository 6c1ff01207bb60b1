/*
 * Turns one card record from a JSON object into a mutable, parcelable Card through the companion's
 * parseCard, which feeds each key into the matching setter. Child entries become Child objects,
 * and coded fields are read from their nested CODE value. START_DATE and EXP_DATE are rewritten
 * from yyyy-MM-dd into the display format. The address comes from the home or the postal key set,
 * chosen by the card address type code, and its state is also copied into cardState. Nothing is
 * validated, so a missing key leaves a null or empty value.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import android.os.Parcelable
import json.JsonObjectWrapper
import shared.app.common.ui.util.helpers.DateFormatHolder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.android.parcel.Parcelize
import java.text.ParseException
import java.util.Date

@Parcelize
class Card(
    private var children: Array<Child?>? = null,
    private var type: String? = null,
    private var benefitType: String? = null,
    private var eligibilityEndDate: String? = null,
    private var cardStartDate: String? = null,
    private var expiryDate: String? = null,
    private var nextCardDate: String? = null,
    private var cardStatus: String? = null,
    private var crn: String? = null,
    private var name: String? = null,
    private var partnerCrn: String? = null,
    private var partnerName: String? = null,
    private var cardState: String? = null,
    private var address: Address? = null,
    private var cdaChildCrn: String? = null
) : Parcelable, Cloneable {
    fun getAddress(): Address? {
        return address
    }

    fun setAddress(address: Address?) {
        this.address = address
    }

    fun getChildren(): Array<Child?>? {
        return children
    }

    fun setChildren(children: Array<Child?>?) {
        this.children = children
    }

    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun getBenefitType(): String? {
        return benefitType
    }

    fun setBenefitType(benefitType: String?) {
        this.benefitType = benefitType
    }

    fun setEligibilityEndDate(eligibilityEndDate: String?) {
        this.eligibilityEndDate = eligibilityEndDate
    }

    fun getCardStartDate(): String? {
        return cardStartDate
    }

    fun setCardStartDate(cardStartDate: String?) {
        this.cardStartDate = cardStartDate
    }

    fun getExpiryDate(): String? {
        return expiryDate
    }

    fun setExpiryDate(expiryDate: String?) {
        this.expiryDate = expiryDate
    }

    fun setNextCardDate(nextCardDate: String?) {
        this.nextCardDate = nextCardDate
    }

    fun getCardStatus(): String? {
        return cardStatus
    }

    fun setCardStatus(cardStatus: String?) {
        this.cardStatus = cardStatus
    }

    fun getCrn(): String? {
        return crn
    }

    fun setCrn(crn: String?) {
        this.crn = crn
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getPartnerCrn(): String? {
        return partnerCrn
    }

    fun setPartnerCrn(partnerCrn: String?) {
        this.partnerCrn = partnerCrn
    }

    fun getPartnerName(): String? {
        return partnerName
    }

    fun setPartnerName(partnerName: String?) {
        this.partnerName = partnerName
    }

    fun getCdaChildCrn(): String? {
        return cdaChildCrn
    }

    fun setCdaChildCrn(cdaChildCrn: String?) {
        this.cdaChildCrn = cdaChildCrn
    }

    fun getCardState(): String? {
        return cardState
    }

    fun setCardState(cardState: String?) {
        this.cardState = cardState
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same children array, Child
     * objects and Address instance with the original; a change made through the shared Address
     * shows in both.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        private const val TAG = "Card"
        private val MAX_DEPENDENT_DISPLAY_MAP: Map<String, String> = mapOf(
            "PCC" to "6",
            "HCC" to "6",
            "SHC" to "0"
        )

        /**
         * A null input gives a Card whose fields are all null, children included; a non-null input
         * always yields a non-null children array and Address, even when their keys are absent.
         */
        fun parseCard(jsonObject: JsonObjectWrapper?): Card {
            val card = Card()
            if (jsonObject == null) {
                return card
            }
            val ccChildArray = jsonObject.getArray("CC_CHILD")
            // Sized from CC_CHILD, or zero when that key is missing, so a card without children
            // gets an empty array rather than null.
            val ccChild: Array<Child?> = arrayOfNulls(ccChildArray?.length() ?: 0)
            // The lambda's jsonObject shadows the outer one and is the child entry; its CHLD_CRN
            // and CHLD_NAME go into a new Child at the same index.
            ccChildArray?.forEachIndexed { i, jsonObject ->
                val child = Child()
                child.crn = jsonObject.getString("CHLD_CRN")
                child.name = jsonObject.getString("CHLD_NAME")
                ccChild[i] = child
            }
            card.setChildren(ccChild)
            card.setType(readCode(jsonObject.getObject("CARD_TYPE")))
            card.setBenefitType(readCode(jsonObject.getObject("BEN_TYPE")))
            // The eligibility end and next card dates are stored as received, without the
            // reformatting applied to the start and expiry dates.
            card.setEligibilityEndDate(jsonObject.getString("ELIG_END_DATE"))

            // Format the dates
            card.setCardStartDate(formatDate(jsonObject.getString("START_DATE")))
            card.setExpiryDate(formatDate(jsonObject.getString("EXP_DATE")))

            card.setNextCardDate(jsonObject.getString("NXT_CARD_DATE"))
            card.setCardStatus(jsonObject.getString("CARD_STATUS"))
            card.setCrn(jsonObject.getString("CLI_CRN"))
            card.setName(jsonObject.getString("CLI_NAME"))
            card.setPartnerCrn(jsonObject.getString("PTNR_CRN"))
            card.setPartnerName(jsonObject.getString("PTNR_NAME"))
            card.setCdaChildCrn(jsonObject.getString("CDA_CHLD_CRN"))
            val address = addressForType(
                readCode(
                    jsonObject.getObject(
                        "CARD_ADDR_TYPE"
                    )
                ), jsonObject
            )
            // Read back from the parsed address, and because Address.state maps null to an empty
            // string, cardState is never null on this path.
            card.setCardState(address.state)
            card.setAddress(address)
            return card
        }

        /**
         * Reads the CODE entry of a nested code object; a null object yields null rather than
         * failing.
         */
        private fun readCode(field: JsonObjectWrapper?): String? {
            return field?.getString("CODE")
        }

        /**
         * A code of HOM, null or empty reads HOME_ADDR, HOME_PST_CDE, HOME_STATE and HOME_SUBURB;
         * any other code reads the POST_ keys, with CC_POST_STATE for the state.
         */
        private fun addressForType(addressType: String?, jsonObject: JsonObjectWrapper?): Address {
            return if (addressType.isNullOrEmpty() || addressType == "HOM") {
                homeAddress(
                    jsonObject
                )
            } else {
                // Only support POST and HOME at the moment
                postalAddress(jsonObject)
            }
        }

        private fun homeAddress(jsonObject: JsonObjectWrapper?): Address {
            return parseAddress(
                jsonObject,
                "HOME_ADDR",
                "HOME_PST_CDE",
                "HOME_STATE",
                "HOME_SUBURB"
            )
        }

        private fun postalAddress(jsonObject: JsonObjectWrapper?): Address {
            return parseAddress(
                jsonObject,
                "POST_ADDR",
                "POST_PST_CDE",
                "CC_POST_STATE",
                "POST_SUBURB"
            )
        }

        /**
         * Element 0 of the line array becomes the first line and every later element overwrites
         * the second line, so for three lines A, B and C the result is first line A and second
         * line C. With no array both lines stay null, which the Address getters report as empty.
         */
        private fun parseAddress(
            jsonObject: JsonObjectWrapper?,
            addressKey: String?,
            postCodeKey: String?,
            stateKey: String?,
            suburbKey: String?
        ): Address {
            val address = Address()
            if (jsonObject == null) {
                return address
            }
            val addressLineField = jsonObject.getArray(addressKey)
            val addrFieldCount = addressLineField?.length() ?: 0
            for (i in 0 until addrFieldCount) {
                // A null element becomes an empty string, so a listed but blank line still sets
                // its slot.
                val addrLine = if (addressLineField != null) (addressLineField.getString(i) ?: "") else ""
                if (i == 0) {
                    address.setFirstLine(addrLine)
                } else {
                    address.setSecondLine(addrLine)
                }
            }
            address.setPostcode(jsonObject.getString(postCodeKey))
            address.setState(jsonObject.getString(stateKey))
            address.setSuburb(jsonObject.getString(suburbKey))
            return address
        }

        /**
         * Parses with the yyyy-MM-dd formatter and reformats with the day-month-year one. Null,
         * empty or unparseable input gives an empty string, and only a ParseException is caught
         * and logged under TAG.
         */
        private fun formatDate(dateString: String?): String {
            if (dateString.isNullOrEmpty()) {
                return ""
            }

            try {
                val inputDate: Date? = DateFormatHolder.SDF_YYYY_MM_DD.parse(dateString)
                if (inputDate != null) {
                    return DateFormatHolder.SDF_DD_MMM_YYYY.format(inputDate)
                }
            } catch (ignored: ParseException) {
                Logger.tag(TAG).e("Failed to parse concession card date: '$dateString' using 'yyyy-MM-dd'.")
            }

            return ""
        }
    }
}
