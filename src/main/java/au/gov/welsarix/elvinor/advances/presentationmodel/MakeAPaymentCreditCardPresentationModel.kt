/*
 * Reads the values a card payment needs from the bridge and the parent model once, at
 * construction, into a Serializable holder. A cents value of 1250.0 becomes "1250", and a
 * non-Double result gives "".
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import java.io.Serializable

class MakeAPaymentCreditCardPresentationModel constructor(
    advancesPresentationModel: AdvancesPresentationModel
) : Serializable {

    private val advancesJS = advancesPresentationModel.advancesJsNotNull
    val amountInCents: String =
        (advancesJS.callPaymentMethod("getAmountAnswerInCents") as? Double)?.toInt()?.toString() ?: ""

    val crn: String =
        advancesJS.callPaymentMethod("getIppCustomerReference")?.toString() ?: ""

    val baseUrl: String = advancesPresentationModel.baseUrl

    val gsk: String = advancesPresentationModel.gsk

}
