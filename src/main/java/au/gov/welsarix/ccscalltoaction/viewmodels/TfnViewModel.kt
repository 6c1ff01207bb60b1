/*
 * Holds two text-field models, one for the customer and one for the partner. Each is filled from a
 * map assigned to its matching JS property. The setter logs the map's keys and binds the model to
 * the map. Edits made in the model go back as actions on the "dhs-ccs-cta" context, using the
 * method name and new value the model supplies.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import app.common.core.main.JsEngineHolder
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.util.Log
import au.gov.welsarix.jscore.annotations.JsBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as InputModel

class TfnViewModel : BaseObservable() {

    private val tag = "TfnViewModel"

    @Bindable
    val customerTfn: InputModel = InputModel(NUMBER_OF_INPUTS)

    @JsBinding(context = "dhs-ccs-cta", spec = "tfn.customerTfnInput")
    var jsCustomerTfn: Map<String, Any>? = null
        set(jsCustomerTfn) {
            Log.d(tag, "${jsCustomerTfn?.keys}")
            // A null map only logs "null" and makes no bind call.
            jsCustomerTfn?.run {
                customerTfn.bind(this) { jsMethod, newValue ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }

    @Bindable
    val partnerTfn: InputModel = InputModel(NUMBER_OF_INPUTS)

    @JsBinding(context = "dhs-ccs-cta", spec = "tfn.partnerTfnInput")
    var jsPartnerTfn: Map<String, Any>? = null
        set(jsPartnerTfn) {
            Log.d(tag, "${jsPartnerTfn?.keys}")
            jsPartnerTfn?.run {
                partnerTfn.bind(this) { jsMethod, newValue ->
                    JsEngineHolder.engine().dispatchAction("dhs-ccs-cta", jsMethod, newValue)
                }
            }
        }

    companion object {
        /**
         * Both fields are built with this same count, so the customer and partner inputs have the
         * same shape.
         */
        private const val NUMBER_OF_INPUTS: Int = 2
    }

}
