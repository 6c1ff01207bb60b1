/*
 * Models a concession card holder's record and moves it between a server JSON object, Android
 * parcels and the screens that show one card per group of dependents. getCardFromJson fills every
 * field, nesting Child entries and choosing a home or postal Address by the card's address type
 * code. writeToParcel and Creator.createFromParcel must walk the fields in exactly the same order,
 * with int markers for the nullable array, its elements and the address. getCards uses the shallow
 * clone to split a card with many children into several copies that differ only in their children
 * slice.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

import android.os.Parcel
import android.os.Parcelable
import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DateFormats
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.text.ParseException

class Card(
        var children: Array<au.gov.welsarix.elvinor.expressplus.libs.model.Child?>? = null,
        var type: String? = null,
        var benefitType: String? = null,
        var eligibilityEndDate: String? = null,
        var cardStartDate: String? = null,
        var expiryDate: String? = null,
        var nextCardDate: String? = null,
        var cardStatus: String? = null,
        var crn: String? = null,
        var name: String? = null,
        var partnerCrn: String? = null,
        var partnerName: String? = null,
        var cardState: String? = null,
        var address: Address? = null,
        var cdaChildCrn: String? = null
) : Parcelable, Cloneable {

    /**
     * Object.clone makes a shallow field copy, so a clone shares the same children array and
     * Address instance as the original until a field is reassigned, which is what getCards does
     * for children.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * && binds tighter than ||, so a PCC qualifies whatever its benefit type, while an HCC
     * qualifies unless its benefitType is MOB; for example HCC with MOB gives false and SHC always
     * gives false.
     */
    val canHaveDependents: Boolean
        get() {
            return PENSIONER_CONCESSION_CARD == type ||

                    // Mobility Allowance customers are not eligible to add dependents
                    // and can therefore only see one concession card.
                    HEALTH_CARE_CARD == type && MOBILITY_ALLOWANCE != benefitType
        }

    // Splits the card into copies holding at most MAX_DEPENDENTS children each.
    fun getCards(): MutableList<Card> {
        val cards: MutableList<Card> = mutableListOf()
        // A null children array counts as zero children, so it falls to the single-card branch.
        val numChildren = if (children == null) 0 else children!!.size
        // Any card with six or fewer children, or whose type cannot have dependents, comes back as
        // this same instance rather than a copy, in a one-element list.
        if (numChildren > MAX_DEPENDENTS && canHaveDependents) {
            var start = 0
            // Example: 14 children give slices 0 to 6, 6 to 12 and 12 to 14, so three cards
            // holding 6, 6 and 2 children.
            while (start < numChildren) {
                val card = clone() as Card
                // copyOfRange excludes its end index, and minOf stops the last slice at
                // numChildren instead of running past the array.
                card.children = children?.copyOfRange(start, minOf(start + MAX_DEPENDENTS, numChildren))
                cards.add(card)
                start += MAX_DEPENDENTS
            }
        }
        else {
            cards.add(this)
        }
        return cards
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        
        // Layout is a 0 marker for a null array, or 1 followed by the length and then, per
        // element, a 0 or 1 marker before that Child's crn and name.
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val len = children!!.size
            out.writeInt(len)
            for (i in 0..(len-1)) {
                if (children!![i] == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    children!![i]?.writeToParcel(out, flags)
                }
            }
        }
        
        out.writeString(type)
        out.writeString(benefitType)
        out.writeString(eligibilityEndDate)
        out.writeString(cardStartDate)
        out.writeString(expiryDate)
        out.writeString(nextCardDate)
        out.writeString(cardStatus)
        out.writeString(crn)
        out.writeString(name)
        out.writeString(partnerCrn)
        out.writeString(partnerName)
        out.writeString(cardState)
        // The same 0 or 1 marker scheme lets the reader know whether Address data follows before
        // cdaChildCrn.
        if (address == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            address?.writeToParcel(out, flags)
        }
        out.writeString(cdaChildCrn)
    }

    class Creator : Parcelable.Creator<Card> {
        /**
         * Reads must mirror writeToParcel step by step; any change to one side's order shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): Card {

            // null marker, then the size of the Child array
            val children: Array<au.gov.welsarix.elvinor.expressplus.libs.model.Child?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val len = parcel.readInt()
                // The Array constructor runs its lambda for indices in order, keeping the parcel
                // reads sequential for each element's marker and data.
                Array(len, {
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        au.gov.welsarix.elvinor.expressplus.libs.model.Child.CREATOR.createFromParcel(parcel)
                    }
                })
            }

            val type = parcel.readString()
            val benefitType = parcel.readString()
            val eligibilityEndDate = parcel.readString()
            val cardStartDate = parcel.readString()
            val expiryDate = parcel.readString()
            val nextCardDate = parcel.readString()
            val cardStatus = parcel.readString()
            val crn = parcel.readString()
            val name = parcel.readString()
            val partnerCrn = parcel.readString()
            val partnerName = parcel.readString()
            val cardState = parcel.readString()
            val address: Address? = if (parcel.readInt() == 0) {
                null
            } else {
                Address.CREATOR.createFromParcel(parcel)
            }
            val cdaChildCrn = parcel.readString()
            return Card(children, type, benefitType, eligibilityEndDate, cardStartDate, expiryDate, nextCardDate,
                    cardStatus, crn, name, partnerCrn, partnerName, cardState, address, cdaChildCrn)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
            
        const val PENSIONER_CONCESSION_CARD = "PCC"
        const val HEALTH_CARE_CARD = "HCC"
        const val SENIOR_HEALTH_CARD = "SHC"

        private const val MOBILITY_ALLOWANCE = "MOB"
        private const val MAX_DEPENDENTS = 6

        private const val TAG: String = "Card"
        
        @JvmField val CREATOR: Parcelable.Creator<Card> = Creator()

        /**
         * A null json gives a Card whose fields are all null; otherwise children is always set,
         * empty when CC_CHILD is absent.
         */
        fun getCardFromJson(json: DhsJsonObject?): Card {
            val card = Card()
            if (json == null) {
                return card
            }
            val childrenArray = json.getJsonArray("CC_CHILD")
            var i = 0
            val children = arrayOfNulls<Child>(childrenArray?.length() ?: 0)
            childrenArray?.forEach { childJson ->
                val child = Child()
                child.crn = childJson.getStringOrNull("CHLD_CRN")
                child.name = childJson.getStringOrNull("CHLD_NAME")
                // i counts the elements forEach has visited, filling the array built from the same
                // CC_CHILD length.
                children[i++] = child
            }

            card.children = children
            // Card type and benefit type are the CODE string inside their nested objects, or null
            // when the object or code is missing.
            card.type = getCode(json.optJsonObject("CARD_TYPE"))
            card.benefitType = getCode(json.optJsonObject("BEN_TYPE"))
            card.eligibilityEndDate = json.getStringOrNull("ELIG_END_DATE")
            // Only the start and expiry dates are reformatted; the eligibility end and next card
            // dates are stored exactly as received.
            card.cardStartDate = formatDate(json.getStringOrNull("START_DATE"))
            card.expiryDate = formatDate(json.getStringOrNull("EXP_DATE"))
            card.nextCardDate = json.getStringOrNull("NXT_CARD_DATE")
            card.cardStatus = json.getStringOrNull("CARD_STATUS")
            card.crn = json.getStringOrNull("CLI_CRN")
            card.name = json.getStringOrNull("CLI_NAME")
            card.partnerCrn = json.getStringOrNull("PTNR_CRN")
            card.partnerName = json.getStringOrNull("PTNR_NAME")
            card.cdaChildCrn = json.getStringOrNull("CDA_CHLD_CRN")
            val address = buildAddressFromAddressType(getCode(json.optJsonObject("CARD_ADDR_TYPE")),
                json)
            // cardState is copied from whichever address was chosen, so for a postal address it
            // comes from CC_POST_STATE.
            card.cardState = address.state
            card.address = address

            return card
        }

        private fun buildAddressFromAddressType(addressType: String?, json: DhsJsonObject?): Address {
            // A missing, empty or HOM address type selects the home fields; every other code
            // selects the postal fields.
            return if (addressType.isNullOrEmpty() || addressType == "HOM") {
                buildHomeAddress(json)
            } else {
                buildPostalAddress(json)
            }
        }

        private fun buildPostalAddress(json: DhsJsonObject?): Address {
            val address = getAddressFromJson(json, "POST_ADDR", "POST_PST_CDE", "CC_POST_STATE", "POST_SUBURB")
            return address
        }

        private fun buildHomeAddress(json: DhsJsonObject?): Address {
            val address = getAddressFromJson(json, "HOME_ADDR", "HOME_PST_CDE", "HOME_STATE", "HOME_SUBURB")
            return address
        }

        private fun getAddressFromJson(json: DhsJsonObject?, addrKey: String, pstCdeKey: String, stateKey: String, suburbKey: String): Address {
            val address = Address()
            if (json == null) {
                return address
            }
            val addressLines = json.getJsonArray(addrKey)
            val lineCount = addressLines?.length() ?: 0

            for (idx in 0 until lineCount) {
                val line = addressLines?.getStringOrNull(idx) ?: ""
                if (idx == 0) {
                    address.firstLine = line
                } else {
                    address.secondLine = line
                }
            }

            address.postcode = json.getStringOrNull(pstCdeKey)
            address.state = json.getStringOrNull(stateKey)
            address.suburb = json.getStringOrNull(suburbKey)
            return address
        }

        private fun getCode(json: DhsJsonObject?): String? {
            return json?.getStringOrNull("CODE")
        }

        /**
         * Returns an empty string for null or empty input, for a parse failure, which is logged,
         * and for a null parse result; otherwise the date is re-rendered with SDF_DD_MMM_YYYY.
         */
        private fun formatDate(date: String?): String {
            val targetDate: String

            if (date == null || date.isEmpty()) {
                return ""
            }
            try {
                val parsedDate = DateFormats.yyyyMMdd.parse(date)
                targetDate = if (parsedDate == null) "" else DateFormats.SDF_DD_MMM_YYYY.format(parsedDate)
            } catch (e: ParseException) {
                Logger.tag(TAG).d("Failed to parse concession card date: '$date' using 'yyyy-MM-dd'.")
                return ""
            }
            return targetDate;
        }
    }

}
