/*
 * Binds the landing screen's view state to values supplied by a JavaScript engine view model.
 * LandingViewObservable registers one set of keys with the JsEngineViewModel in getObservableIds.
 * Each time the engine delivers a map of values, the callback passes each entry to the matching
 * widget model or LiveData field. It then works out whether the summary card should show, based on
 * the widgets it just updated. LiveData fields are set with postValue, so updates may come from a
 * background thread and reach observers later on the main thread. selectOverduePayment goes the
 * other way and calls a named engine method when the user acts.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.core.ui.util.asMap
import app.shared.core.common.model.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SliderModel as ProgressBarItem
import app.shared.core.feature.myo.ColorResources
import app.shared.core.feature.myo.StringResources
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.models.TextMessageViewModel

/**
 * Holds one widget model or LiveData per engine key. The view reads these fields, and within this
 * class only the getObservableIds callback and setPausedMessageVisibility change them.
 */
class LandingViewObservable(
    val context: Context,
    viewModel: JsEngineViewModel
) : AbstractBaseObservable(viewModel) {

    /**
     * Built once at construction from colour and string resources, so its text and colour stay
     * fixed. Only its hidden flag changes later, through setPausedMessageVisibility.
     */
    val pausedMessage = DatePickerModel(
        color = context.resolveColor(ColorResources.paused_message),
        message = DhsMarkdown.toMarkdown(context, context.getString(StringResources.myo_paused_recovery))
    )

    val noMoneyOwingSummary = TextMessageViewModel()

    val arrangementSummary = TextMessageViewModel()

    val nextRepaymentAmount = LabelTextItem()

    val nextRepaymentDueDate = LabelTextItem()

    val setUpPaymentArrangementButton = ActionHandler()

    val editPaymentArrangementButton = ActionHandler()

    /**
     * Starts as GONE, so the summary card stays hidden until the first engine delivery reaches
     * updateSummaryCardVisibility.
     */
    private val mutableSummaryVisibility = MutableLiveData(View.GONE)
    val summaryVisibility: LiveData<Int> = mutableSummaryVisibility

    val totalOwing = LabelTextItem()

    val totalOwingProgressBar = ProgressBarItem()

    val viewRepaymentHistoryButton = ActionHandler()

    val makeAPaymentButton = ActionHandler()

    val debtSummaryButton = ActionHandler()

    val ceasePaymentArrangementButton = ActionHandler()

    val viewPaymentArrangementButton = ActionHandler()

    private val mutableOverdueVisibility = MutableLiveData(View.GONE)
    val overdueVisibility: LiveData<Int> = mutableOverdueVisibility

    /**
     * Starts empty and, once a date arrives, holds the full formatted payment_is_overdue sentence
     * rather than the raw date.
     */
    private val mutableOverduePaymentDate = MutableLiveData("")
    val overduePaymentDate: LiveData<String> = mutableOverduePaymentDate

    private val mutableUnableToSetupVisibility = MutableLiveData(View.GONE)
    val unableToSetupVisibility: LiveData<Int> = mutableUnableToSetupVisibility

    /**
     * Has no initial value, so observers receive nothing until a delivery sets
     * showUnableToSetupPaymentArrangementText to true.
     */
    private val mutableUnableToSetupText = MutableLiveData<Spanned>()
    val unableToSetupText: LiveData<Spanned> = mutableUnableToSetupText

    /**
     * In each pair, the left key is the name read from the callback's map and the right side is
     * the path observed in the engine. A new field needs both an entry here and a read in the
     * callback. The returned list holds the single id returned by observeItemsInMap.
     */
    override fun getObservableIds(): List<String> = listOf(
            viewModel.observeItemsInMap(
                hashMapOf(
                    "showDebtPausedMessage" to "landingPageVM.showDebtPausedMessage",
                    "noMoneyOwingSummaryText" to "landingPageVM.noMoneyOwingSummaryText",
                    "arrangementSummaryText" to "landingPageVM.arrangementSummaryText",
                    "nextRepaymentAmount" to "landingPageVM.nextRepaymentAmount",
                    "nextRepaymentDueDate" to "landingPageVM.nextRepaymentDueDate",
                    "setUpPaymentArrangementButton" to "landingPageVM.setUpPaymentArrangementButton",
                    "editPaymentArrangementButton" to "landingPageVM.editPaymentArrangementButton",
                    "totalOwing" to "landingPageVM.totalOwing",
                    "totalOwingProgressBar" to "landingPageVM.totalOwingProgressBar",
                    "viewRepaymentHistoryButton" to "landingPageVM.viewRepaymentHistoryButton",
                    "makeAPaymentButton" to "landingPageVM.makeAPaymentButton",
                    "debtSummaryButton" to "landingPageVM.debtSummaryButton",
                    "showOverduePaymentMessage" to "landingPageVM.showOverduePaymentMessage",
                    "overduePaymentDate" to "landingPageVM.overduePaymentDate",
                    "ceasePaymentArrangementButton" to "landingPageVM.ceasePaymentArrangementButton",
                    "viewPaymentArrangementButton" to "landingPageVM.viewPaymentArrangementButton",
                    "showUnableToSetupPaymentArrangementText" to "landingPageVM.showUnableToSetupPaymentArrangementText"
                )
            ) { value ->
                value?.also {
                    // Both flags reset to false on every delivery. A delivery that lacks either
                    // flag therefore counts it as not visible when sizing the summary card, even
                    // if an earlier delivery set it to true.
                    var isSummaryVisible = false
                    var isOverdueMessageToggleVisible = false

                    // This call runs even when the entry is missing or not a Boolean. In that case
                    // the message is hidden, because only a true value shows it.
                    setPausedMessageVisibility(value["showDebtPausedMessage"] as? Boolean)
                    callIfNotNull(value["noMoneyOwingSummaryText"] as? String) {
                        noMoneyOwingSummary.setLabelAndColour(it, context.resolveColor(ColorResources.summary_text))
                    }

                    callIfNotNull(value["arrangementSummaryText"] as? String) {
                        // Passes 0 as the colour, whereas noMoneyOwingSummary receives a colour
                        // resolved from the summary_text resource.
                        arrangementSummary.setLabelAndColour(it, 0)
                    }

                    callIfNotNull(value["nextRepaymentAmount"]?.asMap()) {
                        handleJavaScriptCallbackForLabeledText(nextRepaymentAmount, it)
                    }

                    callIfNotNull(value["nextRepaymentDueDate"]?.asMap()) {
                        handleJavaScriptCallbackForLabeledText(nextRepaymentDueDate, it)
                    }

                    callIfNotNull(value["setUpPaymentArrangementButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(setUpPaymentArrangementButton, it)
                    }

                    callIfNotNull(value["editPaymentArrangementButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(editPaymentArrangementButton, it)
                    }

                    callIfNotNull(value["totalOwing"]?.asMap()) {
                        handleJavaScriptCallbackForLabeledText(totalOwing, it)
                    }

                    callIfNotNull(value["totalOwingProgressBar"]?.asMap()) {
                        handleJavaScriptCallbackForProgressBar(totalOwingProgressBar, it)
                    }

                    callIfNotNull(value["viewRepaymentHistoryButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(viewRepaymentHistoryButton, it)
                    }

                    callIfNotNull(value["makeAPaymentButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(makeAPaymentButton, it)
                    }

                    callIfNotNull(value["debtSummaryButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(debtSummaryButton, it)
                    }

                    // The flag is kept as well as posted, because updateSummaryCardVisibility at
                    // the end of the callback needs it within this same delivery.
                    callIfNotNull(value["showOverduePaymentMessage"] as? Boolean) {
                        isOverdueMessageToggleVisible = it
                        mutableOverdueVisibility.postValue(if (it) View.VISIBLE else View.GONE)
                    }

                    callIfNotNull(value["overduePaymentDate"] as? String) {
                        // The date string is inserted into the payment_is_overdue resource as a
                        // format argument.
                        mutableOverduePaymentDate.postValue(context.getString(StringResources.payment_is_overdue, it))
                    }

                    callIfNotNull(value["ceasePaymentArrangementButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(ceasePaymentArrangementButton, it)
                    }

                    callIfNotNull(value["viewPaymentArrangementButton"]?.asMap()) {
                        handleJavaScriptCallbackForButton(viewPaymentArrangementButton, it)
                    }

                    // Despite its name, isSummaryVisible here only tracks the unable-to-set-up
                    // message. It feeds hasSummaryContent below.
                    callIfNotNull(value["showUnableToSetupPaymentArrangementText"] as? Boolean) {
                        isSummaryVisible = it
                        mutableUnableToSetupVisibility.postValue(
                            if (isSummaryVisible) View.VISIBLE else View.GONE
                        )

                        // Text is posted only when the flag is true. When it is false, visibility
                        // becomes GONE but the previously posted text stays in the LiveData.
                        if (isSummaryVisible) {
                            mutableUnableToSetupText.postValue(
                                DhsMarkdown.toMarkdown(
                                    context,
                                    context.getString(StringResources.unable_to_setup_overdue_payment)
                                )
                            )
                        }
                    }

                    // Must run after every widget update above, since it reads their current
                    // visibilities. For example, if all seven checked widgets are hidden but
                    // showOverduePaymentMessage is true, hasSummaryContent is true and the card
                    // becomes VISIBLE.
                    updateSummaryCardVisibility(isSummaryVisible || isOverdueMessageToggleVisible)
                }
            }
        )

    /**
     * The user's choice is sent back to the engine by method name, with no arguments. Any
     * resulting state change returns through the observed values.
     */
    fun selectOverduePayment() {
        viewModel.callMethod("didSelectOverduePaymentAction")
    }

    private fun setPausedMessageVisibility(value: Boolean?) {
        // Only true shows the message. Both false and null set hidden to true.
        pausedMessage.hidden = value != true
    }

    // The summary card is hidden only when none of its items are visible and no message asks for it.
    private fun updateSummaryCardVisibility(hasSummaryContent: Boolean) {
        mutableSummaryVisibility.postValue(
            when {
                // Each check compares against View.VISIBLE, so a widget at View.INVISIBLE counts
                // the same as GONE. The two repayment label items are read through
                // getHiddenVisibility, while the summary and buttons use getVisibility.
                // totalOwing, the progress bar and the remaining three buttons do not affect the
                // card.
                arrangementSummary.getVisibility() != View.VISIBLE &&
                        nextRepaymentAmount.getHiddenVisibility() != View.VISIBLE &&
                        nextRepaymentDueDate.getHiddenVisibility() != View.VISIBLE &&
                        setUpPaymentArrangementButton.getVisibility() != View.VISIBLE &&
                        editPaymentArrangementButton.getVisibility() != View.VISIBLE &&
                        ceasePaymentArrangementButton.getVisibility() != View.VISIBLE &&
                        viewPaymentArrangementButton.getVisibility() != View.VISIBLE &&
                        !hasSummaryContent -> View.GONE
                else -> View.VISIBLE
            }
        )
    }
}
