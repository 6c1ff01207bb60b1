/*
 * Holds the state of the enrolment summary screen, fed from JavaScript. The annotated js
 * properties receive raw values, then launch work on the main dispatcher in the process lifecycle
 * scope to convert or apply them. Enrolment lists become row view models, set hasChildren and
 * reach the adapter. Heading and empty-state values update the bound text models. Data and adapter
 * may arrive in either order, because each setter pushes the stored list to the other.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.annotations.FieldDescription

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.SessionGroupConverter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.SummaryAdapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class SummaryViewModel(private val mainDispatcher: CoroutineDispatcher) : BaseObservable() {

    private var data: Collection<SummaryEnrolmentItemViewModel>? = null

    @Bindable
    var hasChildren: Boolean = false
        set(value) {
            field = value
            // Data-binding id of hasChildren
            notifyPropertyChanged(209)
        }

    /**
     * Setting the adapter after data has arrived hands it the stored list at once; a null adapter,
     * or no data yet, leaves it untouched.
     */
    var adapter: SummaryAdapter? = null
        set(value) {
            field = value
            val currentData = data
            if (value != null && currentData != null) {
                value.items = currentData
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.enrolments")
    var jsEnrolments: ArrayList<Any>? = null
        set(value) {
            field = value

            // A null value is stored but starts no conversion, so the rows already shown stay in
            // place.
            if (value == null) {
                return
            }

            // Conversion and the adapter update run later on mainDispatcher, so the setter returns
            // before the rows change.
            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                setData(value.map { SummaryEnrolmentItemViewModel(SessionGroupConverter.convert(it)) })
            }
        }

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.headingLabel")
    var jsHeadingLabel: Map<String, Any?>? = null
        set(value) {
            if (value == null) {
                return
            }

            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                headingLabel.update(value)
            }
        }

    @Bindable
    var headingLabel: TextFieldModel = TextFieldModel()

    @FieldDescription(context = "dhs-ccs-enrolment", spec = "stateVm.noEnrolmentMessage")
    var jsNoEnrolmentText: Map<String, Any?>? = null
        set(value) {
            if (value == null) {
                return
            }

            ProcessLifecycleOwner.get().lifecycleScope.launch(mainDispatcher) {
                noEnrolmentText.update(value)
            }
        }

    @Bindable
    var noEnrolmentText: TextFieldModel = TextFieldModel()

    private fun setData(value: Collection<SummaryEnrolmentItemViewModel>?) {
        data = value
        // For example, two enrolments give a count of 2 and hasChildren true; an empty list gives
        // false, and the adapter still receives the empty list.
        val children = data?.count() ?: 0
        hasChildren = children > 0

        val currentData = data
        if (currentData != null) {
            adapter?.items = currentData
        }
    }
}
