/*
 * Binds the child's name and date of birth labels, the Medicare and reference number fields and
 * the submit and no-Medicare buttons to paths under childMedicareCardDetailsViewModel. The cancel
 * button is set up locally instead of being observed. The submit binding is given a trailing block
 * that invokes the caller's onNextClicked.
 */
package au.gov.welsarix.immunisation.viewobservables

import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder

/**
 * The view observable for the child's Medicare card details
 */
class MedicareCardViewObservable(private val jsEngine: ImmunisationViewModel,
                                 private val onNextClicked: () -> Unit
) : AbstractImmunisationViewObservable(jsEngine) {
    val childNameText = TextHolder()
    val childDobText = TextHolder()
    val submitButton = ActionHandler()
    val noMedicareNumberButton = ActionHandler()
    val cancelButton = ActionHandler()
    val medicareNumberField = AmountInputModel(2)
    val referenceNumberField = AmountInputModel(2)

    init {
        // The cancel button is not engine-observed: its label, visibility and tap action name are
        // fixed here, and its callback forwards the received string to dispatchAction.
        cancelButton.update(mapOf<String, Any>(
                "label" to "Cancel",
                "visible" to true,
                "onTapped" to "didSelectCancel"
        )) { s -> jsEngine.dispatchAction(s) }
    }

    /**
     * Returns six observation ids, one per bound widget, which the base class unobserves on
     * destroy.
     */
    override fun getObservableIds() = listOf(
            viewObserveDhsText("childMedicareCardDetailsViewModel.childName", childNameText),
            viewObserveDhsText("childMedicareCardDetailsViewModel.childDOB", childDobText),
            viewObserveTextFieldDispatchAction("childMedicareCardDetailsViewModel.medicareNumberEntry", medicareNumberField),
            viewObserveTextFieldDispatchAction("childMedicareCardDetailsViewModel.referenceNumberEntry", referenceNumberField),
            viewObserveButtonDispatchAction("childMedicareCardDetailsViewModel.submitButton", submitButton) {
                onNextClicked()
            },
            viewObserveButtonDispatchAction("childMedicareCardDetailsViewModel.noMedicareNumberButton", noMedicareNumberButton)
    )
}
