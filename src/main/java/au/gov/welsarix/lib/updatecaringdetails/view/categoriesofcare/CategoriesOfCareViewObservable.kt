/*
 * Holds the bindable state of the categories-of-care screen and keeps it in step with the view
 * model. getObservableIds registers three observations and returns their ids. One turns the
 * categories-of-care markdown into the bound text. The other two bind the next and cancel buttons
 * to their dispatch actions.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.categoriesofcare

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
class CategoriesOfCareViewObservable(
    private val ucdViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(ucdViewModel) {

    @Bindable
    var text : CharSequence = ""
        set(value) {field = value;notifyPropertyChanged(BR.text)}

    val nextCancelButton = NextCancelButtonModel()

    override fun getObservableIds(): List<String> = listOf(
            viewModel.observe("hoursVM.categoriesOfCareText") { value: String? -> updateFromMarkdown(value) },
            viewModelObserveButtonDispatchAction("hoursVM.nextButton", nextCancelButton.nextButton, BR.nextButton),
            viewModelObserveButtonDispatchAction("hoursVM.cancelButton", nextCancelButton.cancelButton, BR.cancelButton)
        )

    /**
     * A null value keeps the current text. Otherwise the markdown is converted, and the text
     * setter notifies the binding.
     */
    private fun updateFromMarkdown(mapped: String?) {
        mapped?.let {
            text = ucdViewModel.convertMarkdown(it)
        }
    }
}
