package au.gov.welsarix.addressaccommodationcontact.viewobservable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.events.TitleChangeEvent
import au.gov.welsarix.widget.models.TextMessageViewModel
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import shared.app.core.ui.models.SpinnerObservable
import shared.mobile.core.ui.inputs.DateInputModel

/**
 * AbstractAacViewObservable
 *
 * Base data binding observable for the AAC views. It observes and unobserves JS properties
 * in step with the lifecycle events of the owner it is registered with.
 */
abstract class AbstractAacViewObservable(protected val aacViewModel: AddressAccommodationContactViewModel) :
    AbstractAacBaseObservable(aacViewModel), JsObservable {

    /**
     * Observed on create and unobserved on destroy.
     */
    abstract val initialObservedProperties: List<String>

    private val observedProperties: MutableList<String> = mutableListOf()

    private var titleObservation: String = ""

    val indexOptions = IndexListOptionState()

    val textMessage = TextMessageViewModel()

    protected val spinnerObservable = SpinnerObservable(
        onSelectedCallback = { method: String, index: Int ->
            aacViewModel.jsEngine.dispatchAction(aacViewModel.libraryContextName, method, index)
        })

    /**
     * An empty key means no title observation is held since the last resume, so a pause without
     * one does nothing.
     */
    private fun unobserveTitle() {
        if (titleObservation.isNotEmpty()){
            aacViewModel.unobserve(titleObservation)
            titleObservation = ""
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected open fun onCreate() {
        observedProperties.addAll(initialObservedProperties)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
        // All keys are unobserved in one call. Clearing afterwards makes a repeated destroy do
        // nothing.
        if(observedProperties.isNotEmpty()) {
            aacViewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected open fun onPause() {
        unobserveTitle()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected open fun onResume() {
        titleObservation = observeTitle()
    }

    protected fun clearTextFieldIfEmpty(textFieldViewModel: AmountInputModel){
        // Only fields of zero length are cleared. Fields holding text keep it.
        if(textFieldViewModel.textLength() == 0){
            textFieldViewModel.clear()
        }
    }

    fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        // Without this the lifecycle-annotated methods never run, so nothing is observed or
        // unobserved.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /** Binds the flow's date field at [jsPropertyName] to [dateField]; a picked date goes back to the flow. */
    protected fun viewObserveDateFieldDispatchAction(jsPropertyName: String, dateField: DateInputModel) =
        viewObserve<Map<String, Any>?>(jsPropertyName) { value ->
            value?.let { dateField.bindDate(it) { method, date -> aacViewModel.dispatchAction(method, date) } }
        }

    protected fun observeIndexedProperty(jsPropertyName: String) = viewObserveIndexOptionsDispatchAction(jsPropertyName, indexOptions)

    /**
     * observeTitle
     *
     * Observes the "title" property and posts a TitleChangeEvent for every non-blank title.
     * It is observed again on resume and unobserved on pause.
     */
    private fun observeTitle() = viewObserve("title") { title: String? ->
        if (title != null) {
            // Null and blank titles post no event, so the last shown title stays.
            if (!title.isBlank()) {
                TitleChangeEvent(title).post()
            }
        }
    }

}
