/*
 * Mirrors declaration values from the shared view model into observable state for the declaration
 * layout. getObservableIds registers one observer per view-model path. The heading and text go
 * into LiveData, and the text is passed through formatText first. The accept and cancel buttons
 * are wired to the primary and secondary button models through
 * viewModelObserveButtonDispatchAction. The returned list holds whatever these four registrations
 * return.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.declaration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import base.BasicButtonModelAction

class DeclarationViewObservable(private val ucdViewModel: UpdateTortaRexViewModel) :
    AbstractBaseObservable(ucdViewModel) {

    /**
     * Starts as an empty string so bindings have a value before the first view-model update
     * arrives.
     */
    private val heading: MutableLiveData<String> = MutableLiveData("")
    fun getHeading(): LiveData<String> = heading

    private val text: MutableLiveData<CharSequence> = MutableLiveData("")
    fun getText(): LiveData<CharSequence> = text

    private val declarationInput = ButtonModel()

    val buttonActions = BasicButtonModelAction()

    override fun getObservableIds(): List<String> {
        // 314 and 66 are the data binding property ids notified for the buttons
        return listOf(
            viewModel.observe("reviewAndSubmitVM.declarationHeading") { value: String? ->
                callIfNotNull(value) {
                    // postValue lets the observer run off the main thread, and LiveData delivers
                    // the value to the binding on the main thread.
                    heading.postValue(it)
                }
            },
            viewModel.observe("reviewAndSubmitVM.declarationText") { value: String? ->
                callIfNotNull(value) {
                    // The text is formatted through the view model before posting, so the binding
                    // receives a CharSequence rather than the raw string.
                    text.postValue(ucdViewModel.formatText(it))
                }
            },
            viewModelObserveButtonDispatchAction(
                "reviewAndSubmitVM.acceptButton",
                buttonActions.primaryButton(),
                314,
            ),
            viewModelObserveButtonDispatchAction(
                "reviewAndSubmitVM.cancelButton",
                buttonActions.secondaryButton(),
                66,
            )

        )
    }
}
