/*
 * Drives the earnings entry screen. One observation of isStatementReporter and the state JSON sets
 * the header, question and help content. The amount, frequency and hours inputs are each bound to
 * their own observed key. Statement reporters get a bold question, an optional description and a
 * help dialog. Other reporters get the plain question and OliverText.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import android.text.InputType
import androidx.lifecycle.LifecycleOwner
import app.common.lib.design.theme.text.style.TextStyle
import app.core.base.observables.header.HeaderObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel as DropdownObservable
import app.common.lib.observables.fields.FieldObservable
import app.shared.base.util.json.JsonUtils
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import au.gov.welsarix.widget.DhsDialog
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

open class EarningsViewObservable(val context: Context, viewLifecycleOwner: LifecycleOwner, val viewModel: UpdateEmploymentIncomeViewModel, onNextClicked: () -> Unit) : NextCancelViewObservable(viewModel, onNextClicked) {

    /**
     * Holds the flag from the latest observation. It is false until the first update arrives and
     * is rewritten on every update.
     */
    var statementReporter = false
    val headerObservable = HeaderObservable()
    val ongoingQuestion = TextObservable()
    val statementQuestion = TextObservable(
        TextStyle.bt_body_bold)
    val statementReportersDescription = TextObservable()
    /**
     * Both numeric fields get a lambda that reads the view model's lastStateName each time it is
     * called, not a value fixed at construction.
     */
    val amountInput = FieldObservable(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER) { viewModel.lastStateName }
    /**
     * Dropdown callbacks pass only the JS method name to dispatchAction, and the second argument
     * is ignored.
     */
    val frequencyInput = DropdownObservable(viewLifecycleOwner) { jsMethod, _ -> viewModel.dispatchAction(jsMethod) }
    val hoursInput = FieldObservable(InputType.TYPE_CLASS_NUMBER) { viewModel.lastStateName }
    val oliverText = TextObservable(TextStyle.bt_subhead)
    val contextHelp = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf("isStatementReporter" to "isStatementReporter", "state" to viewModel.getState()?.name.orEmpty()), deepOption) {

                // A missing or non-Boolean flag counts as false, which routes every branch below
                // to the ongoing reporter content.
                statementReporter =  it?.get("isStatementReporter") as? Boolean ?: false

                // The state value is parsed from JSON into a map. When it is absent, localState is
                // null and every lookup below yields null.
                val localState = it?.get("state")?.let { JsonUtils.toMap(it) }

                val statementReportersDescription = localState?.get("statementReportersDescription") as? String

                headerObservable.setTitle(getReportingPeriodText
                (statementReporter,
                    localState?.get("reportingPeriod") as? String,
                    statementReportersDescription))

                if (statementReporter) {
                    // A null or empty description leaves the earlier description content as it was
                    // rather than clearing it.
                    if (!statementReportersDescription.isNullOrEmpty()) {
                        this.statementReportersDescription.setContent(statementReportersDescription)
                    }
                }

                if(statementReporter) {
                    contextHelp.update(context, stringFromJson("ContextHelp")) {
                        DhsDialog.createInfo()
                            .setTitleText(stringFromJson("ContextHelpModalTitle"))
                            .setMessageText(stringFromJson("ContextHelpModalBody"))
                            .build(context)
                    }
                } else{
                    oliverText.setContent(stringFromJson("OliverText" ))
                }

                val questionText = localState?.get("questionText") as? String
                // Each pass updates only one of the two question observables, so the other keeps
                // whatever it held before.
                if (statementReporter) statementQuestion.setContent(questionText) else ongoingQuestion.setContent(
                    questionText)
            },

            viewObserveTextFieldDispatchAction("amountInput", amountInput),
            viewObserve("frequencyInput", deepOption) { map: MutableMap<String, Any>? ->
                map?.run {
                    // The label text is blanked before the options reach the input
                    if (containsKey("label")) {
                        // Only an existing label key is overwritten, so no label entry is added
                        // when the map has none.
                        put("label", "")
                    }
                    frequencyInput.updateFromFieldJs(this)
                }
            },
            viewObserveTextFieldDispatchAction("hoursInput", hoursInput)
        )

    }

}
