/*
 * Backs an enrolment summary screen where JS pushes heading text, empty-state text and a list of
 * enrolments, each applied on the Main dispatcher. Enrolments become SummaryEnrolmentItemViewModel
 * rows stored in data, whose setter updates hasChildren and gives the rows to the adapter. The
 * adapter and the data may arrive in either order, because each setter pushes the items when the
 * other is already present.
 */
package au.gov.welsarix.lib.sellanor.enrolment.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.core.module.res.BindingIds
import shared.mobile.core.library.common.support.MapConverter
import shared.app.core.lib.enrolment.services.adapters.SummaryAdapter
import shared.mobile.core.ui.inputs.AmountInputModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("unused")
class SummaryViewModel: BaseObservable() {
    private var data: Collection<SummaryEnrolmentItemViewModel>? = null
        set(value) {
            field = value

            // Update observables
            hasChildren = (value?.size ?: 0) > 0

            // Update adapter
            value?.let {
                adapter?.setItems(it)
            }
        }

    @get:Bindable
    var hasChildren = false
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.hasChildren)
        }

    @get:Bindable
    var headingLabel: AmountInputModel = AmountInputModel()

    @get:Bindable
    var noEnrolmentText: AmountInputModel = AmountInputModel()

    var adapter: SummaryAdapter? = null
        set(value) {
            field = value

            // Set the data
            value?.let { adapter ->
                data?.let {
                    adapter.setItems(it)
                }
            }
        }

    // JS bindings

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.headingLabel")
    var jsHeadingLabel: Map<String, Any?>? = null
        set(obj) {
            obj ?: return

            GlobalScope.launch(Dispatchers.Main) { headingLabel.update(obj) }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.noEnrolmentMessage")
    var jsNoEnrolmentText: Map<String, Any?>? = null
        set(obj) {
            obj ?: return

            GlobalScope.launch(Dispatchers.Main) { noEnrolmentText.update(obj) }
        }

    @JsBinding(context = "dhs-ccs-enrolment", spec = "stateVm.enrolments")
    var jsEnrolments: ArrayList<Any?>? = null
        get() = field
        set(obj) {
            // Unlike the other JS setters, the raw list is stored before the null check, so a null
            // push clears it while data keeps its previous rows.
            field = obj
            obj ?: return

            GlobalScope.launch(Dispatchers.Main) {
                data = obj.map {
                    // Each element is converted by MapConverter into a map for one row.
                    SummaryEnrolmentItemViewModel(MapConverter.toMap(it))
                }
            }
        }
}
