/*
 * Holds the observable state for a screen that updates a withholding percentage and its start and
 * end dates. Values arrive through the JsBinding setters under the "dhs-ccs-withholdings"
 * namespace. Each setter ignores null, then on the UI coroutine either assigns a bindable property
 * or updates a model in place. The models behind the ongoing switch and the two dates get a
 * callback that forwards each method and data pair they emit to the SDK manager's dispatchAction
 * under the same namespace.
 */
package au.gov.welsarix.ccswithholdings.viewmodels

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.Bindable
import au.gov.welsarix.ccswithholdings.AppServices
import au.gov.welsarix.ccswithholdings.BindingIds
import au.gov.welsarix.jscore.annotation.JsBinding
import au.gov.welsarix.widget.model.ConfirmationModel
import au.gov.welsarix.widget.model.DateModel
import au.gov.welsarix.widget.model.PercentModel
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

/**
 * The context is used only to build the two DateModel instances.
 */
class UpdateWithholdingViewModel (private val context: Context): BaseObservable() {

    // The js* setters do not keep the value; they apply it to the bound models on the UI thread.
    @get:Bindable var ongoing : ConfirmationModel = ConfirmationModel()
    @JsBinding("dhs-ccs-withholdings", "update.ongoingSwitch")
    var jsConfirmInput : Map<String, Any>? = null
        set (value) {
            value?.let {
                launch(UI) {
                    // The model is changed in place, so the ongoing property is not reassigned and
                    // no notifyPropertyChanged call is made on this path.
                    ongoing.updateFromJs(value) { method, data ->
                        val sm = AppServices.Companion.sdkManager()
                        sm.dispatchAction("dhs-ccs-withholdings", method, data)
                    }
                }
            }
        }

    /**
     * Written by jsPercent; the setter's notify call refreshes any bound view.
     */
    @get:Bindable var previousPercent : String = ""
        set (value) {
            field = value
            notifyPropertyChanged(BindingIds.previousPercent)
        }

    @JsBinding("dhs-ccs-withholdings", "update.currentPercentage")
    var jsPercent : String? = null
        set(value) {
            value?.let {
                launch (UI) {
                    // Assigning through the property, rather than its field, runs the setter, so
                    // the binding is notified.
                    previousPercent = value
                }
            }
        }

    @get:Bindable var newPercent : PercentModel = PercentModel(2)
        set (value) {
            field = value
            notifyPropertyChanged(BindingIds.newPercent)
        }

    @get:Bindable var startDate: DateModel = DateModel(context)
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.startDate)
        }

    @get:Bindable var endDate : DateModel = DateModel(context)
        set (value){
            field = value
            notifyPropertyChanged(BindingIds.endDate)
        }

    @get:Bindable var showEndDate : Boolean = false
        set (value) {
            field = value
            notifyPropertyChanged(BindingIds.showEndDate)
        }

    @JsBinding("dhs-ccs-withholdings", "update.endDate")
    var jsEndDate : Map<String, Any>? = null
        set(value) {
            value?.let {
                launch (UI) {
                    // The endDate setter does not run here, so BindingIds.endDate is not notified
                    // by this path.
                    endDate.updateFromJs(value) { method, data ->
                        val sm = AppServices.Companion.sdkManager()
                        sm.dispatchAction("dhs-ccs-withholdings", method, data)
                    }
                }
            }
        }

    @JsBinding("dhs-ccs-withholdings", "update.startDate")
    var jsStartDate : Map<String, Any>? = null
        set(value) {
            value?.let {
                launch(UI) {
                    startDate.updateFromJs(value) { method, data ->
                        val sm = AppServices.Companion.sdkManager()
                        sm.dispatchAction("dhs-ccs-withholdings", method, data)
                    }
                }
            }
        }

    @JsBinding("dhs-ccs-withholdings", "update.showEndDate")
    var jsShowEndDate : Boolean? = false
        set(value) {
            value?.let {
                launch(UI) {
                    showEndDate = value
                }
            }
        }

    @JsBinding("dhs-ccs-withholdings", "update.newWithholdingPercent")
    var jsNewPercent : Map<String, Any>? = null
        set(value) {
            value?.let {
                launch(UI) {
                    newPercent.updateFromJs(value)
                    // Unlike the other in-place updates, this one passes no dispatch callback and
                    // notifies the binding explicitly afterwards.
                    notifyPropertyChanged(BindingIds.newPercent)
                }
            }
        }
}
