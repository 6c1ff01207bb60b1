/*
 * Exposes the categories-of-care text and the next and cancel buttons to data binding by
 * subscribing to hoursVM keys on the view model. New text from the engine is formatted by the view
 * model, stored, and announced through notifyPropertyChanged. The buttons are wired through
 * viewModelObserveButtonDispatchAction, each with its own id.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.categoriesofcare

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

/**
 * ViewObservable for the Categories of Care.
 */
internal class CategoriesOfCareViewObservable(private val ucdViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(ucdViewModel) {
    @Bindable
    var text: CharSequence = ""
        private set

    val buttons = ButtonModel()

    /**
     * The getter runs every observe call again each time the property is read, and the returned
     * list holds the results of those calls.
     */
    override val observableIds: List<String>
        get() = listOf(
                viewModel.observe("hoursVM.categoriesOfCareText") { value: String? -> setCategoriesText(value) },
                viewModelObserveButtonDispatchAction("hoursVM.nextButton", buttons.nextButton(), 314),
                viewModelObserveButtonDispatchAction("hoursVM.cancelButton", buttons.cancelButton(), 66)
        )

    private fun setCategoriesText(engineResponseValue: String?) {
        // A null value leaves the text unchanged, so the empty initial text stays until the engine
        // sends a value.
        engineResponseValue?.let { setText(ucdViewModel.formatText(it)) }
    }

    private fun setText(text: CharSequence) {
        this.text = text
        notifyPropertyChanged(76)
    }
}
