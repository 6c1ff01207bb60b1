/*
 * Backs an address autocomplete screen whose state comes from a JS engine through the JsBinding
 * properties. Setting jsFullAddress copies the map into fullAddress and displayAddress, refills
 * addressAdapter with the labels from selections.value and notifies the bound views. Typing and
 * picking a suggestion send actions back to the engine under the "dhs-update-contact-address"
 * context. The itemClicked flag links the two: a pick sets it, and the next text change clears it
 * instead of dispatching. The button properties load their maps into button models whose actions
 * also dispatch to the engine.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.jscore.annotations.JsBinding
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import au.gov.welsarix.lib.updatecontactaddress.R
import au.gov.welsarix.lib.updatecontactaddress.databinding.AutoResultViewBinding
import au.gov.welsarix.lib.updatecontactaddress.events.HideKeyboardViewEvent
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AutoAddressViewModel(val context: Context)
    : NextCancelButtonsViewModel() {
    class SansFilterArrayAdapter(
            private val model: AutoAddressViewModel,
            val items: MutableList<String> = mutableListOf())
        : BaseAdapter(), Filterable {
        // Passes every item through unfiltered; the suggestions come from the JS side.
        inner class SansFilter : Filter() {
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The results are ignored and the list is simply redrawn, because items already
                // holds the latest list from newAddresses.
                this@SansFilterArrayAdapter.notifyDataSetChanged()
            }

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults().apply l@{
                    // The same list object is handed over, so the filter never narrows or reorders
                    // what the JS side supplied.
                    this@l.values = this@SansFilterArrayAdapter.items
                    this@l.count = this@SansFilterArrayAdapter.items.size
                }
            }
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getFilter(): Filter = SansFilter()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding: AutoResultViewBinding

            val v: View

            // A new row stores its binding in the view tag so that recycled rows can reuse it; any
            // convertView passed in must therefore come from this adapter.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(model.context), R.layout.auto_result_view, parent, false)

                v = binding.root

                v.tag = binding
            } else {
                v = convertView

                binding = v.tag as AutoResultViewBinding
            }

            // Each call builds a fresh item view model that carries the position, so a click can
            // be mapped back to its index in selections.value.
            binding.setViewModel(AutoAddressItemViewModel(model, items[position], position))

            binding.executePendingBindings()

            return v
        }

        override fun getCount(): Int = items.size

        /**
         * The list is replaced in place without notifying; callers call notifyDataSetChanged
         * afterwards, as the jsFullAddress setter does.
         */
        fun newAddresses(addresses: Collection<String>) {
            this.items.clear()
            this.items.addAll(addresses)
        }
    }

    private var itemClicked = false

    /**
     * The position indexes selections.value, which has the same order as the adapter's labels. The
     * keyboard-hide event is posted even when no matching entry is found.
     */
    fun itemClicked(position: Int) {
        (fullAddress?.get("selections") as? Map<String, Any?>)?.let {
            (it["value"] as? List<Map<String, Any?>>)?.get(position)?.let { selectedAddress ->
                addressTextSelected(selectedAddress)
            }
        }
        HideKeyboardViewEvent().postSticky()
    }

    @get:Bindable
    var fullAddress: Map<String, Any?>? = null

    @get:Bindable
    var displayAddress: String = ""

    @get:Bindable
    val addressAdapter = SansFilterArrayAdapter(this, mutableListOf<String>())

    fun addressTextChanged(currentAddress: String) {
        // For example, after a pick sets the flag, the next text change only clears it; the key
        // typed after that dispatches onChanged with the current text.
        if (itemClicked) {
            itemClicked = false
        } else {
            // fullAddress must already hold a string "onChanged" action name, so jsFullAddress has
            // to be set before the first text change.
            JsBridge.getEngine().dispatchAction(
                    "dhs-update-contact-address", fullAddress!!["onChanged"] as String, currentAddress)
        }
    }


    fun addressTextSelected(selectedAddress: Map<String, Any?>) {
        itemClicked = true
        ((fullAddress?.get("selections") as Map<String, Any?>)["onChanged"] as? String)?.let {
            JsBridge.getEngine().dispatchAction(
                    "dhs-update-contact-address", it, selectedAddress)
        }
    }

    // Fills in a fixed test address.
    fun cheetyPass() {
        // Four actions are sent in order: street, suburb, postcode, then the state as an id/label
        // map.
        with(JsBridge.getEngine()) {
            dispatchAction("dhs-update-contact-address", "didEnterStreet", "1 SAMPLE ST")
            dispatchAction("dhs-update-contact-address", "didEnterSuburb", "EXAMPLEVILLE")
            dispatchAction("dhs-update-contact-address", "didEnterPostcode", "2999")
            dispatchAction("dhs-update-contact-address", "didEnterStateOrTerritory", mapOf(
                    "id" to "ACT",
                    "label" to "Australian Capital Territory",
                    "selected" to false))
        }
    }

    @get:Bindable
    val fullAddressErrorMessage: String
        get() = fullAddress?.get("error") as String? ?: ""

    @get:Bindable
    val fullAddressLabel: String
        get() = fullAddress?.get("label") as String? ?: ""

    @get:Bindable
    val isFullAddressError: Boolean
        get() = fullAddressErrorMessage.isNotEmpty()

    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.fullAddressInput")
    var jsFullAddress: Map<String, Any?>? = null
        set(v) {
            field = v
            fullAddress = v

            // A missing value shows as an empty field.
            this@AutoAddressViewModel.displayAddress = v?.get("value") as String? ?: ""

            (((v?.get("selections") as? Map<String, Any?>)?.get(
                    "value") as? ArrayList<Map<String, Any?>>))?.let {
                addressAdapter.apply {
                    // Every selection needs a String label, and index i here matches index i in
                    // selections.value, which itemClicked relies on.
                    val suggestions: List<String> = MutableList(it.size) { i ->
                        it[i]["label"] as String
                    }
                    // The list change and the redraw run together on the main dispatcher.
                    GlobalScope.launch(Dispatchers.Main) {
                        newAddresses(suggestions)
                        notifyDataSetChanged()
                    }
                }
                // These notifications only fire when selections.value is an ArrayList; otherwise
                // the fields change with no notification.
                notifyPropertyChanged(BR.fullAddressErrorMessage)
                notifyPropertyChanged(BR.fullAddressLabel)
                notifyPropertyChanged(BR.fullAddressError)
                notifyPropertyChanged(BR.addressAdapter)

                // jsFullAddress itself is re-notified only while a pick is still pending.
                if (itemClicked)
                    notifyPropertyChanged(BR.jsFullAddress)
            }
        }

    @get:Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.fieldLabel")
    var fieldLabel: String = ""

    @get:Bindable
    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.bodyTextLabel")
    var bodyTextLabel: String = ""

    @get:Bindable
    var overseasButton: ActionHandler = ActionHandler()

    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.foreignAddressButtonInput")
    var jsOverseasButton: Map<String, Any?>? = null
        set(v) {
            // A null map leaves the button unchanged; the lambda given to update dispatches
            // whatever value it receives as the action.
            if (v != null)
                overseasButton.update(v) {
                    JsBridge.getEngine().dispatchAction(
                            "dhs-update-contact-address", it)
                }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.nextButtonInput")
    var jsNextButton: Map<String, Any?>? = null
        set(v) {
            if (v != null)
                nextButton.update(v) {
                    JsBridge.getEngine().dispatchAction(
                            "dhs-update-contact-address", it)
                }
        }

    @JsBinding(context = "dhs-update-contact-address", spec = "addAutoAddress.cancelButtonInput")
    var jsCancelButton: Map<String, Any?>? = null
        set(v) {
            if (v != null)
                cancelButton.update(v) {
                    JsBridge.getEngine().dispatchAction(
                            "dhs-update-contact-address", it)
                }
        }
}
