/*
 * Wraps a possibly null Card and derives the values a card view shows: formatted CRNs, address
 * lines, a state name, a benefit code, drawable and colour resource ids and View visibility
 * constants. Each accessor tolerates a null card and then returns null, 0, false or a visibility.
 * The type codes "PCC", "HCC" and "SHC" select resources, and the status "CUR" marks a card as
 * current, which hides the status icon and enables the front watermark.
 */
package card

import android.view.View
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.model.Child
import au.gov.welsarix.centrelinkexpressplus.R

import java.util.Locale

class CardDetails(private val card: Card?) {
  val cardStartDate = card?.cardStartDate
   val isCurrent: Boolean
        get() =  "CUR" == card?.cardStatus

   /**
    * Splits on single spaces and drops trailing empty parts. Two adjacent spaces still leave an
    * empty part in the middle.
    */
   fun splitExpiryDate(): List<String>? {
        val expiryDate = card?.expiryDate
        return expiryDate?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }
    }

   fun getAddressSummary(): String? {
        val address = card?.address
        // String concatenation turns a null suburb, state or postcode into the text "null".
        return if (address != null) address.suburb + ", " + address.state + " " + address.postcode else null
    }

   fun getAddressFirstLine(): String? {
        val address = card?.address
        return if (address != null) address.firstLine else null
    }

   fun getSecondAddressLine(): String? {
        // usedFirstAddressLine is true when the second line is null or blank, and in that case the
        // address summary moves up into the second line.
        val usedFirstAddressLine: Boolean =  card?.address?.secondLine.isNullOrBlank()
        return if (!usedFirstAddressLine) card?.address?.secondLine else getAddressSummary()
    }

    // The summary goes below the second line when there is one; otherwise it already fills the second line.
    fun getAddressSummaryIfNoSecondLine(): String? =   if (card?.address?.secondLine.isNullOrBlank()) null else getAddressSummary()

    /**
     * Returns 0 when the type is null or is not one of the three known codes.
     */
    fun getCardBackImage(): Int {
        return when  (card?.type)  {
            "PCC" -> R.drawable.img_pcc_back
            "HCC" -> R.drawable.img_hcc_back
            "SHC" -> R.drawable.img_cshc_back
            else -> 0
        }
    }

    fun getCardBackColor(): Int {
        return when  (card?.type)  {
            "PCC" -> R.color.pcc_background
            "HCC" -> R.color.hcc_background
            "SHC" -> R.color.cshc_background
            else -> 0
        }
    }

   /**
    * Several types share a code: ERP, FFR and RUS give "DR"; FTB and FPA give "FA"; YTA and YAL
    * give "YA". An unlisted type is returned unchanged, and a null card gives null.
    */
   fun getBenefitCode(): String? {
        return when  (card?.benefitType)  {
            "PTA" -> "PA"
            "CDA" -> "CD"
            "LIC" -> "LI"
            "SKA" -> "SA"
            "PPP" -> "PP"
            "WDA" -> "WA"
            "NSA" -> "NS"
            "ERP" -> "DR"
            "FFR" -> "DR"
            "FTB" -> "FA"
            "MOB" -> "MO"
            "FST" -> "FO"
            "FPA" -> "FA"
            "YTA" -> "YA"
            "YAL" -> "YA"
            "RUS" -> "DR"
            "SPL" -> "SL"
            else -> card?.benefitType
        }
    }

    val displayCrn: String?
        get() {
            // A non-empty child CRN takes precedence over the cardholder's own CRN.
            val realCrn: String? = if (card?.cdaChildCrn.isNullOrEmpty()) card?.crn else card?.cdaChildCrn
            return formatCrn(realCrn)
        }

   fun isShc(): Boolean {
        return "SHC" == card?.type
    }

   val shcIndicator: Int get() {
        return if (isShc()) 1 else 0
    }

   /**
    * An index past the end of the children gives null, which formatCrn returns as is.
    */
   fun getChildCrn( index: Int): String? {
        return formatCrn(getChild(index)?.crn)
    }

   fun getChildName( index: Int): String? {
        return getChild(index)?.name
    }

   fun getAbbreviatedName(): String? {
        // Uses only the first two space-separated parts, upper-casing the second. For example, "Ab
        // Cd Ef" becomes "Ab CD". Locale.ENGLISH keeps the upper-casing independent of the device
        // locale.
        val nameParts = card?.name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }
        if (nameParts != null) {
            if (nameParts.size >= 2) {
                val firstName = nameParts[0]
                val lastName:kotlin.String = nameParts[1].uppercase(Locale.ENGLISH)
                return "$firstName $lastName"
            }
        }
        return null
    }

   fun isNotShc(): Boolean {
        return "SHC" != card?.type
    }

    fun getExpiryYear(): String? {
        val nameParts: List<String?>? = splitExpiryDate()
        // Takes the third token of the split expiry date and gives null when there are fewer than
        // three.
        return if (nameParts != null && nameParts.size >= 3) nameParts[2] else null
    }

    // Groups the first ten characters as XXX-XXX-XXXX; shorter values are returned unchanged.
    fun formatCrn( crn: String?): String? {
        // For example, "1234567890AB" becomes "123-456-7890", so any characters after the tenth
        // are dropped.
        return if (crn == null || crn.length < 10) {
            crn
        } else crn.substring(0, 3) + "-" + crn.substring(3, 6) + "-" + crn.substring(6, 10)
    }

    fun getCardholderName(): String? {
        return card?.name
    }

    fun getDependentsVisibility(): Int {
        // Only an explicit true shows dependents; both false and null hide them.
        return if (card?.canHaveDependents == true) View.VISIBLE else View.GONE
    }

   val partnerCrnFormatted: String?
        get() = formatCrn(card?.partnerCrn)

    fun getPartnerName(): String? {
        // The partner name is shown only when a partner CRN is present.
        return if (card?.partnerCrn.isNullOrEmpty()) null else card?.partnerName
    }

   fun getStateName(): String? {
        return when  (card?.cardState)  {
            "NSW" -> "NEW SOUTH WALES"
            "VIC" -> "VICTORIA"
            "TAS" -> "TASMANIA"
            "ACT" -> "AUSTRALIAN CAPITAL TERRITORY"
            "QLD" -> "QUEENSLAND"
            "NT" -> "NORTHERN TERRITORY"
            "SA" -> "SOUTH AUSTRALIA"
            "WA" -> "WESTERN AUSTRALIA"
            else -> null
        }
    }

   val statusIcon: Int get() {
        // A current card gets 0, meaning no icon, while a null or unknown status gets no_media.
        return when   (card?.cardStatus)  {
            "CUR" -> 0
            "EXP" -> R.drawable.img_expired
            "CAN" -> R.drawable.img_cancelled
            else -> R.drawable.no_media
        }
    }

    /**
     * A null card is not current, so the status is shown for it.
     */
    val statusVisibility: Int
        get() = if (isCurrent) View.GONE else View.VISIBLE

   fun getWatermarkImage(): Int {
        // Only current cards get a watermark; any other status gives 0.
        if (isCurrent) {
            return when (card?.type)  {
                "PCC" -> R.drawable.img_pcc_front_watermark
                "HCC" -> R.drawable.img_hcc_front_watermark
                "SHC" -> R.drawable.img_cshc_front_watermark
                else -> 0
            }
        }
        return 0
    }

    fun getChild(index: Int): Child? {
        // Gives null when the card or its children list is null, or when the index is at or past
        // the end.
        val children = card?.children ?: return null
        return if (index < children.size) children[index] else null
    }

    companion object {
    }
}
