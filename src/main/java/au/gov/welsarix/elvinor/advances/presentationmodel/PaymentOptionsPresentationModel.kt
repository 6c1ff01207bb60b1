package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.widget.AdapterView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.model.PaymentOption
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS

import app.shared.core.design.resources.LayoutIds

import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * The Presentation Model which present the payment page
 */
class PaymentOptionsPresentationModel(
        private val context: Context,
        advancesPresentationModel: AdvancesPresentationModel) {

    /**
     * Holds no value until loadOptions or a click first posts a list.
     */
    private val mutableItems = MutableLiveData<MutableList<PaymentOptionItemPresentationModel?>?>()
    var items: LiveData<MutableList<PaymentOptionItemPresentationModel?>?> = mutableItems
        private set
    val layoutRes: Int = LayoutIds.PAYMENT_OPTIONS_LIST_ITEM

    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull
    private  val options = mutableListOf<PaymentOption>()

    /**
     * An observable item click listener; Clients observe the list of items and bind a listener to
     * it. Every time the selection changes the full list is rebuilt
     */
    val itemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val adapter = parent?.adapter
        adapter?.apply {
            val item = this.getItem(position)
            if (item is PaymentOptionItemPresentationModel) {
                // Item models wrap the objects held in options, so the flags set below change
                // options itself. A copy is then passed because updateOptions clears options
                // before refilling it.
                val option = item.paymentOption
                // set all options to no longer selected
                options.forEach { if (it.selected) it.selected = false }
                // set the currently selected option to true
                option?.selected = true
                // update all entries to ensure a refresh of the items
                updateOptions(options.toMutableList())
            }
        }
        Unit
    }

    /**
     * A helper method which creates PaymentOptionItemPresentationModel's from the internal
     * PaymentOptions model
     */
    fun getItemModels() : MutableList<PaymentOptionItemPresentationModel?>? {
        return options.map { PaymentOptionItemPresentationModel(context, it) }.toMutableList()
    }

    /**
     * Update the optional model from the list of payment options
     */
    private fun updateOptions(paymentOptions: MutableList<PaymentOption>?) {
        options.clear()
        paymentOptions?.apply { options.addAll(this) }
        mutableItems.postValue(getItemModels())
    }

    /**
     * Load the payment options from the javascript advances model
     */
    fun loadOptions() {
        // A local list shadowing the field. The field is replaced only by updateOptions at the
        // end.
        val options = mutableListOf<PaymentOption>()
        val paymentOptions = advancesJS.callPaymentMethod("getPaymentOptions")
                    as? NativeArray
        val selectedOption = advancesJS.callPaymentMethod(
                "getSelectedPaymentOption")?.toString()
        // A non-array result gives zero options, and an empty list is still posted.
        val numOptions = paymentOptions?.size ?: 0
        (0 until numOptions).forEach {
            val nativeObject = paymentOptions?.get(it) as? NativeObject
            val option = PaymentOption(nativeObject as Scriptable)
            // Selection is matched by displayText. When no selected option is returned, the flags
            // keep their parsed values.
            selectedOption?.apply { option.selected = option.displayText == selectedOption }
            options.add(option)
        }
        updateOptions(options)
    }

    /**
     * Return the string value of the payment method javascript function, or an empty string
     */
    private fun callJsString(method: String): String {
        return advancesJS.callPaymentMethod(method) as? String ?: ""
    }

    /**
     * Return the name of the billpay image
     */
    fun getBillpayImageName(): String {
        // Each "/" becomes a space: a label "A/B" gives "A B PostBillpay.jpg", and an empty label
        // gives " PostBillpay.jpg".
        return callJsString("getSelectedAdvanceLabel").replace(
                "/".toRegex(), " ") + " PostBillpay.jpg"
    }

    /**
     * The options keep no back step of their own, so Back is left to the script.
     */
    fun consumeBackPress(): Boolean {
        return false
    }

    /**
     * Submit the selected option to the javascript
     */
    fun submitSelectedOption() {
        val selected = options.firstOrNull { it.selected }
        // Nothing is sent when no option is selected.
        selected?.also {
            advancesJS.callAdvancesMethodWithArgs(
                    "didSelectPaymentOption",
                    arrayOf<Any?>(it.displayText))
        }
    }
}
