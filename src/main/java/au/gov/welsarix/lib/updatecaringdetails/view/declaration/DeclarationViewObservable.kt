/*
 * Exposes the declaration heading, message text and next/cancel buttons to data binding by
 * observing paths on the script-side review-and-submit model. getObservableIds subscribes to each
 * path. The heading and message callbacks copy non-null values into bindable fields and raise
 * their property ids. The two button paths go through viewModelObserveButtonDispatchAction into
 * the shared next/cancel button model.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.declaration

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
class DeclarationViewObservable(private val ucdViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(ucdViewModel) {
    @get:Bindable
    var heading: String = ""

    @get:Bindable
    var message: CharSequence = ""

    @get:Bindable
    val acceptButton: ActionHandler = ActionHandler()

    /**
     * The accept path from the script model drives this model's next button under BR.nextButton,
     * and the cancel path drives its cancel button.
     */
    val nextCancelButtonViewObservable: NextCancelButtonModel = NextCancelButtonModel()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("reviewAndSubmitVM.declarationHeading", callback = this::initHeader),
            viewModel.observe("reviewAndSubmitVM.declarationText", callback = this::initMessage),
            viewModelObserveButtonDispatchAction(
                    "reviewAndSubmitVM.acceptButton",
                    nextCancelButtonViewObservable.nextButton,
                    BR.nextButton),
            viewModelObserveButtonDispatchAction(
                    "reviewAndSubmitVM.cancelButton",
                    nextCancelButtonViewObservable.cancelButton,
                    BR.cancelButton))
    }

    private fun initHeader(value: String?) {
        // A null value is ignored, so the previous heading stays on screen.
        value?.let {
            heading = it
            notifyPropertyChanged(BR.heading)
        }
    }

    private fun initMessage(value: String?) {
        value?.let {
            // The markdown source is converted through the view model before it is stored, so
            // message holds the converted CharSequence rather than the raw string.
            message = ucdViewModel.convertMarkdown(it)
            notifyPropertyChanged(BR.message)
        }
    }
}
