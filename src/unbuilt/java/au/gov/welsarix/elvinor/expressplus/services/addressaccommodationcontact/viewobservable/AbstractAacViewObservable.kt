/*
 * Adds lifecycle-bound observation to the base observable. After observeLifecycle registers it
 * with an owner, onCreate records the subclass's propertyNames. onDestroy unobserves all of them
 * in one call and then clears the list, so a repeated destroy does nothing. The class also holds
 * shared index, sub-heading and dropdown models, plus small helpers that bind them to JS
 * properties.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

abstract class AbstractAacViewObservable(aacViewModel: AddressAccommodationContactViewModel) : AbstractAacBaseObservable(aacViewModel), DefaultLifecycleObserver
{
    abstract val propertyNames: List<String>

    private val observedProperties = ArrayList<String>()
    fun observeLifecycle(lifecycleOwner: LifecycleOwner) = lifecycleOwner.lifecycle.addObserver(this)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // propertyNames is read here rather than during construction, when a subclass's override
        // would not yet be initialized.
        observedProperties.addAll(propertyNames)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (observedProperties.isNotEmpty()) {
            viewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
    }

    protected val viewModel = aacViewModel
    val indexOptions = SelectionListModel()
    val subHeadingModel = TextMessageViewModel(dispatcher = aacViewModel.getMainDispatcher())

    // A dropdown selection sends its method name and the selected index to the JS engine under
    // this view model's context name.
    val spinnerObservable = DropdownModel { jsMethod, index -> aacViewModel.jsEngine.dispatchAction(aacViewModel.getContextName(), jsMethod, index) }

    protected fun observeIndex(jsPropertyName: String): String =
            viewObserveIndexOptionsDispatchAction(jsPropertyName, indexOptions)
    // A null property value sets an empty sub-heading.
    protected fun viewObserveSubHeadingForTextField(jsPropertyToObserve: String, textField: TextFieldModel) =
            viewObserve(jsPropertyToObserve) { value: String? -> textField.setSubHeading(value ?: "") }
    protected fun clearIfEmpty(textFieldViewModel: TextFieldModel)
    {
        // commitEditText is called only when the field has no text; fields with text are left
        // untouched.
        if (textFieldViewModel.textLength() == 0)
        {
            textFieldViewModel.commitEditText()
        }
    }
}
