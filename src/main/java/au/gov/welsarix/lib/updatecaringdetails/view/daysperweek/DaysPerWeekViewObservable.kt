package au.gov.welsarix.lib.updatecaringdetails.view.daysperweek

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import app.shared.core.lib.caring.view.form.SpinnerViewModel

/**
 * View Model for the days per week form. This class is responsible for creating child view models to be rendered
 * by the view and handling the results of user interaction via the UI.
 */
internal class DaysPerWeekViewObservable(jsViewModel: UpdateTortaRexViewModel,
                                         val hideKeyboardCallback: () -> Unit) : AbstractBaseObservable(jsViewModel) {

    @Bindable
    val daysPerWeekIndexOptionsList = SpinnerViewModel()

    val nextCancelButton = NextCancelButtonModel()

    /**
     * All three observed keys live under "hoursVM". Both buttons also hide the keyboard.
     */
    override fun getObservableIds(): List<String> = listOf(
                viewModel.observe("hoursVM.daysPerWeekSelect")
                { spinnerValue: Map<String, Any?>? -> handleJavaScriptCallbackForSpinner(daysPerWeekIndexOptionsList, spinnerValue) },
                viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton)
                    { hideKeyboardCallback() },
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton)
                    { hideKeyboardCallback() }
        )

    /**
     * A null map leaves the spinner as it was.
     */
    private fun handleJavaScriptCallbackForSpinner(spinnerVM: SpinnerViewModel, value: Map<String, Any?>?) {
        value?.apply {
            // The selected index is passed as the argument to the JavaScript method named by the
            // spinner.
            spinnerVM.update(this) { jsMethodName, index -> viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethodName, index) }
        }
    }
}
