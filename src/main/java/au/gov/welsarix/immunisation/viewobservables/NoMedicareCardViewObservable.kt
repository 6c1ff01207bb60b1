/*
 * Binds the no-Medicare selector and submit button to noMedicareCardViewModel paths and shows a
 * status message derived locally from the selected index. The two message texts come from string
 * resources at construction. The cancel button is configured here rather than observed.
 */
package au.gov.welsarix.immunisation.viewobservables

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder

/**
 * The view observable for the no Medicare card selector and its status text
 */
class NoMedicareCardViewObservable(context: Context,
                                   jsEngine: ImmunisationViewModel) : AbstractImmunisationViewObservable(jsEngine)
{
    val selector = IndexListOptionState()
    val submitButton = ActionHandler()
    val statusLabel = TextHolder()
    val cancelButton = ActionHandler()

    private val notEnrolledText = context.getString(R.string.imm_not_enrolled)
    private val notEligibleText = context.getString(R.string.imm_not_eligible)

    init
    {
        cancelButton.update(mapOf<String,Any>(
            "label" to "Cancel",
            "visible" to true,
            "onTapped" to "didSelectCancel"
        )) { s -> jsEngine.dispatchAction(s) }
    }

    override fun getObservableIds() = listOf(
        viewObserveIndexOptionsDispatchAction("noMedicareCardViewModel.selector", selector) {setStatusText(it)},
        viewObserveButtonDispatchAction("noMedicareCardViewModel.submitChildDetailsButton", submitButton)
    )

    private fun setStatusText(index: Int)
    {
        // Index 0 shows the not-enrolled text and 1 the not-eligible text. Any other value, such
        // as -1, clears the label to an empty string.
        statusLabel.setLabel(when (index)
        {
            0 -> notEnrolledText
            1 -> notEligibleText
            else -> ""
        })
    }
}
