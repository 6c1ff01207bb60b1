/*
 * Backs the apply summary and declaration screen of the advances flow. It builds its card
 * presentation models once, all on the same advances presentation model, and hands them out
 * through getters, most of which reset or refresh the card from the script before returning it.
 * Summary values such as the regular amount, fortnightly repayment and final repayment date are
 * read from the script on each access. refreshLiveData pushes them to LiveData at construction, on
 * advance selection and on each readiness check. Selecting an advance type stores its index and
 * sends the matching eligible advance's name to the script; submit and reset move the parent flow
 * forward or back.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.events.IAcceptUpdateEvent
import au.gov.welsarix.elvinor.advances.model.AdvanceType
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.utils.FileUtils

import app.core.base.ui.res.RawResources
import app.core.base.ui.res.StringKeys
import app.core.base.ui.res.TextAppearances
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.io.IOException
import java.util.ArrayList

class ApplyPresentationModel(private val context: Context, private val advancesPresentationModel: AdvancesPresentationModel) : DeclarationPresentationModel(context) {

    private val _liveRegularAdvanceAmount: MutableLiveData<String> = MutableLiveData()
    val liveRegularAdvanceAmount: LiveData<String> = _liveRegularAdvanceAmount
    private val _liveFortnightlyRepaymentAmount: MutableLiveData<String> = MutableLiveData()
    val liveFortnightlyRepaymentAmount: LiveData<String> = _liveFortnightlyRepaymentAmount
    private val _liveFinalRepaymentDateStmt: MutableLiveData<CharSequence> = MutableLiveData()
    val liveFinalRepaymentDateStmt: LiveData<CharSequence> = _liveFinalRepaymentDateStmt

    /**
     * Assigned from outside; the indexes passed to selectAdvanceType are positions in this list.
     */
    var eligibleAdvances: List<AdvanceType> = ArrayList()
    private val _affordabilityCard: AffordabilityPresentationModel = AffordabilityPresentationModel(context, advancesPresentationModel)
    private val _startDateCard: StartDatePresentationModel = StartDatePresentationModel(context, advancesPresentationModel)
    private val _advanceAmountCard: AdvanceAmountPresentationModel = AdvanceAmountPresentationModel(context, advancesPresentationModel)
    private val _receiptCard: ApplyReceiptPresentationModel = ApplyReceiptPresentationModel(context, advancesPresentationModel)
    private val _instalmentsCard: InstalmentsPresentationModel = InstalmentsPresentationModel(context, advancesPresentationModel)
    private val _ndisCard: NDISPresentationModel = NDISPresentationModel(context, advancesPresentationModel)
    private val _activitiesCard: ActivitiesPresentationModel = ActivitiesPresentationModel(context, advancesPresentationModel)
    private val _futureActivityCard: FutureActivityPresentationModel = FutureActivityPresentationModel(context, advancesPresentationModel)
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull
    /**
     * -1 means no advance has been selected yet.
     */
    var selectedAdvanceType = -1
        private set

    init {
        refreshLiveData()
    }

    fun getStartDateCard(): StartDatePresentationModel {
        _startDateCard.reset()
        return _startDateCard
    }

    /**
     * Each read first reposts the summary LiveData and then asks the script whether the
     * application is ready. A missing or non-Boolean reply counts as not ready.
     */
    val isReadyToSubmit: Boolean
        get() {
            refreshLiveData()
            return advancesJS.callApplicationMethod("getReadyToSubmit") as? Boolean ?: false
        }

    val isConfirmAdvanceSelectionShown: Boolean
        get() {
            return advancesJS.callApplicationMethod("getShowConfirmAdvanceSelection") as? Boolean ?: false
        }

    /**
     * If the repayment amount is empty or absent, the check stops there, so neither the readiness
     * call nor the receipt refresh runs. Otherwise, either readiness or a shown receipt allows
     * submission.
     */
    val canSubmit: Boolean
        get() = !TextUtils.isEmpty(fortnightlyRepaymentAmount) &&
                (isReadyToSubmit || getReceiptCard().isShowReceipt())

    fun refreshLiveData() {
        _liveRegularAdvanceAmount.postValue(regularAdvanceAmount)
        _liveFortnightlyRepaymentAmount.postValue(fortnightlyRepaymentAmount)
        _liveFinalRepaymentDateStmt.postValue(buildFinalRepaymentStatement())
    }
    /**
     * The index must be below eligibleAdvances.size; with index 2, the name of eligibleAdvances[2]
     * is sent. A negative index records no selection and tells the script nothing, but the summary
     * is still reposted.
     */
    fun selectAdvanceType(selectedAdvanceIndex: Int) { // Passes the selected advance type to the JS.
        selectedAdvanceType = selectedAdvanceIndex
        if (selectedAdvanceIndex > -1) {
            advancesJS.callAdvancesMethodWithArgs("didSelectAdvanceTypeWithName",
                    arrayOf(eligibleAdvances[selectedAdvanceIndex].name))
        }
        refreshLiveData()
    }

    fun shouldShowRegularAmount(): Boolean {
        return advancesJS.callApplicationMethod("getShowRegularAdvanceAmount") as? Boolean ?: false
    }

    fun shouldShowSelectedAdvance(): Boolean {
        return advancesJS.callApplicationMethod("getShowSelectedAdvance") as? Boolean ?: false
    }

    /**
     * Reads the declaration from a raw resource; a failed read is logged and gives null.
     */
    override fun getHeading(): String? {
        return try {
            FileUtils.createInstance().readRawResource(RawResources.applyDeclaration)
        } catch (e: IOException) {
            Logger.forTag("ApplyPM").error(e, "Failed to load declaration.")
            null
        }
    }

    /**
     * A fixed CSS block that sets a light sans-serif font and centres .content absolutely on the
     * page.
     */
    override fun getSubheading(): String {
        return "<style type=\"text/css\">html, body {font: sans-serif-light;}\n" +
                "  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
    }

    /**
     * Resetting the declaration steps the parent flow back rather than clearing anything here.
     */
    override fun reset() {
        advancesPresentationModel.handleBackPressed()
    }

    /**
     * The flow advances before the IAcceptUpdateEvent is posted.
     */
    override fun submit() {
        advancesPresentationModel.showNextState()
        IAcceptUpdateEvent().postSticky()
    }

    /**
     * The advance's payment options, asked first when Back is pressed on the apply summary.
     */
    fun getElvinorPaymentOptionsPresentationModel(): PaymentOptionsPresentationModel {
        return advancesPresentationModel.makeAPaymentOptionsPresentationModel
    }

    /** The activities as ticked: the choreographer loads the script's choice as the screen is shown. */
    fun getActivitiesCard(): ActivitiesPresentationModel {
        return _activitiesCard
    }
    fun getFutureActivityCard(): FutureActivityPresentationModel {
        _futureActivityCard.reset()
        return _futureActivityCard
    }

    fun getAdvanceAmountCard(): AdvanceAmountPresentationModel {
        _advanceAmountCard.resetAmount()
        return _advanceAmountCard
    }

    /**
     * Only refreshes the receipt card's LiveData; unlike most other getters here, it does not
     * reset the card.
     */
    fun getReceiptCard(): ApplyReceiptPresentationModel {
        _receiptCard.refreshLiveData()
        return _receiptCard
    }

    fun getNdisCard(): NDISPresentationModel {
        _ndisCard.reset()
        return _ndisCard
    }

    /**
     * The NDIS card as the user has answered it: getNdisCard() resets it to the script's answer (as
     * the screen is shown), which drops a choice not yet sent.
     */
    val ndisCardAsAnswered: NDISPresentationModel
        get() = _ndisCard

    /**
     * Each call restores tempAnswer from the script and stops error fetching, discarding a typed
     * amount that has not been sent.
     */
    fun getAffordabilityCard(): AffordabilityPresentationModel {
        _affordabilityCard.resetState()
        return _affordabilityCard
    }

    /**
     * The affordability and amount cards as the user has typed them: their getters reset them to the
     * script's answers (as the screen is shown), which dropped what the bar's Next sends.
     */
    val affordabilityCardAsTyped: AffordabilityPresentationModel
        get() = _affordabilityCard
    val advanceAmountCardAsTyped: AdvanceAmountPresentationModel
        get() = _advanceAmountCard

    val ineligibleMessage: String?
        get() = advancesJS.callAdvancesMethod("getIneligibleForSomeAdvancesMessage")?.toString()

    /**
     * Delegates to the shared cache, so every caller gets the same model for the same type.
     */
    fun getAdvanceType(type: String, description: String?): AdvanceTypePresentationModel {
        return AdvanceTypePresentationModel.getOrCreate(type, description)
    }

    /**
     * Posts the instalment info before returning the card, rather than resetting it.
     */
    fun getInstalmentsCard(): InstalmentsPresentationModel {
        _instalmentsCard.postInstalmentInfo()
        return _instalmentsCard
    }

    val regularAdvanceAmount: String
        get() = advancesJS.callApplicationMethod("getRegularAdvanceAmount")?.toString() ?: ""

    fun getSelectedAdvanceLabel(): String {
        return advancesJS.callApplicationMethod("getSelectedAdvanceLabel")?.toString() ?: ""
    }

    val fortnightlyRepaymentAmount: String?
        get() = advancesJS.callApplicationMethod("getFortnightlyRepaymentAmount")?.toString()

    val finalRepaymentDateLabel: String?
        get() = advancesJS.callApplicationMethod("getFinalRepaymentDateLabel")?.toString()

    /**
     * Uses the selected label as the cache key with no description, so a label already cached
     * keeps its first description. Unticking the model also keeps that description hidden.
     */
    fun createSelectedModel(): Any {
        val model = AdvanceTypePresentationModel.getOrCreate(getSelectedAdvanceLabel(), null)
        model.setChecked(false)
        return model
    }
    /**
     * The date label is read from the script once for the null check and again for the text. The
     * prefix and the date each get their own text appearance across their full length and are
     * joined by a single space.
     */
    fun buildFinalRepaymentStatement(): CharSequence? {
        finalRepaymentDateLabel ?: return null
        val style1 = SpannableString(getString(StringKeys.finalRepaymentDatePrefix))
        style1.setSpan(TextAppearanceSpan(context, TextAppearances.repaymentDateLabel), 0, style1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val style2 = SpannableString(finalRepaymentDateLabel)
        style2.setSpan(TextAppearanceSpan(context, TextAppearances.repaymentDateValue), 0, style2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return TextUtils.concat(style1, " ", style2)
    }

    /**
     * Runs the affordability, start date, amount and instalment resets in turn, the last on the
     * two-instalments view, then reposts the summary.
     */
    fun refreshCards() {
        getAffordabilityCard().resetState()
        getStartDateCard().reset()
        getAdvanceAmountCard().resetAmount()
        getInstalmentsCard().twoInstalments().reset()
        refreshLiveData()
    }

    companion object
}
