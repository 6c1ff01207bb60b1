package lib.shared.core.features.nltr.incomes

import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel

/**
 * The incomes the non-lodgement script holds for the customer and the partner, read from its
 * view model by refresh.
 */
class Incomes(private val nltrPM: NLTRPresentationModel) {

    /** One person's incomes, read from the script under the person's path. */
    class Income(private val nltrPM: NLTRPresentationModel, private val person: String) {
        val taxableIncome: String? get() = string("taxableIncome")
        val isPaidTaxVisible: Boolean get() = flag("paidTaxVisible")
        val exemptFringeBenefits: String? get() = string("exemptFringeBenefits")
        val fringeBenefits: String? get() = string("fringeBenefits")
        val superContributions: String? get() = string("superContributions")
        val investmentLosses: String? get() = string("investmentLosses")
        val pensionsAndBenefits: String? get() = string("pensionsAndBenefits")
        val foreignIncome: String? get() = string("foreignIncome")
        val taxFreeForeignIncome: String? get() = string("taxFreeForeignIncome")
        val childSupportPaid: String? get() = string("childSupportPaid")
        var isPaidTax: Boolean = flag("paidTax")
        var isChildSupportReceived: Boolean = flag("childSupportReceived")

        private fun string(name: String): String? = nltrPM.getVmProperty("$person.$name")?.toString()
        private fun flag(name: String): Boolean = nltrPM.getVmProperty("$person.$name") == true
    }

    private var customer: Income? = null
    private var partner: Income? = null

    /** True once the script has every income it asks for. */
    var isComplete: Boolean = false
        private set

    /** The people asked for their incomes: those the script shows who are not lodging a tax return. */
    fun refresh() {
        customer = if (nltrPM.getVmProperty("showCustomer") == true && nltrPM.getVmProperty("customer.lodgingTaxReturn") == false) Income(nltrPM, "customer") else null
        partner = if (nltrPM.getVmProperty("showPartner") == true && nltrPM.getVmProperty("partner.lodgingTaxReturn") == false) Income(nltrPM, "partner") else null
        isComplete = nltrPM.getVmProperty("incomesComplete") == true
    }

    fun customer(): Income? = customer

    fun partner(): Income? = partner

    fun hasCustomer(): Boolean = customer != null

    fun hasPartner(): Boolean = partner != null

    fun hasExemptFringeBenefits(): Boolean = nltrPM.getVmProperty("hasExemptFringeBenefits") == true

    fun hasSuperContributions(): Boolean = nltrPM.getVmProperty("hasSuperContributions") == true

    fun hasTaxExemptForeignIncome(): Boolean = nltrPM.getVmProperty("hasTaxExemptForeignIncome") == true

    fun fringeBenefitsHeading(): String? = nltrPM.getVmProperty("fringeBenefitsHeading")?.toString()

    fun investmentLossesLabel(): String? = nltrPM.getVmProperty("investmentLossesLabel")?.toString()

    fun prepopWarning(): String? = nltrPM.getVmProperty("prepopWarningHTML")?.toString()

    fun warningBodyContent(): String? = nltrPM.getVmProperty("incomeWarningHTML")?.toString()
}
