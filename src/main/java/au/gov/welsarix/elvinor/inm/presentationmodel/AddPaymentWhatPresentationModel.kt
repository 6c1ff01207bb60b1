/*
 * Holds the amount part of an add-payment form. It keeps the entered amount and its error, mirrors
 * them into a FieldModel, and posts display text and visibility flags through LiveData for the
 * view. User edits go from the edit-done callback to enterWhatToPay, which stores the value and
 * tells JavaScript through didEnterWhat. Data coming back from JavaScript goes through
 * refreshFromPaymentData, which strips commas and then calls updateViews. updateViews is the only
 * method here that refreshes every LiveData and the field together.
 */
package au.gov.welsarix.elvinor.inm.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.utils.RhinoUtils
import au.gov.welsarix.elvinor.inm.rhino.InmJs

import shared.app.core.common.utils.view.VisibilityHelper
import app.mobile.core.ui.forms.R
import app.shared.core.ui.forms.field.FieldModel as AmountField
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.mozilla.javascript.NativeObject

class AddPaymentWhatPresentationModel constructor(context: Context, inmPresentationModel: INMPresentationModel) {
    private val context: Context
    /**
     * Stored as nullable, so each JavaScript call and the label lookup are guarded with a null
     * check.
     */
    private val inmPresentationModel: INMPresentationModel? = inmPresentationModel
    private val inmJs: InmJs
    /**
     * The raw amount string; null or empty means no amount has been entered.
     */
    private var whatToPay: String? = null
    private var whatToPayError: String? = null
    private var amountField: AmountField
    /**
     * Each MutableLiveData is written only inside this class, using postValue, and is exposed
     * through a read-only LiveData.
     */
    private val whatToPayTextData = MutableLiveData<String>()
    private var whatToPayText: LiveData<String> = whatToPayTextData
    /**
     * Starts visible, and the clear button starts gone, which matches an empty amount until
     * updateViews posts real values.
     */
    private val hintVisibilityData = MutableLiveData<Int>(View.VISIBLE)
    private var hintVisibility: LiveData<Int> = hintVisibilityData
    private val whatToPayDisplayData = MutableLiveData<String>()
    private var whatToPayDisplay: LiveData<String> = whatToPayDisplayData
    private val clearButtonVisibilityData = MutableLiveData<Int>(View.GONE)
    private var clearButtonVisibility: LiveData<Int> = clearButtonVisibilityData

    init {
        this.context = context
        inmJs = inmPresentationModel.inmJs
        // Configures numeric input with decimals allowed. The format name, the number 7 and the
        // hint text are passed to FieldModel as given.
        amountField = AmountField(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            "dollarsAndCents",
            7,
            context.getString(R.string.amountHint)
        )
        // Runs once at construction, so the field starts with "$0" and no error.
        updateViews()
    }

    fun getAmountLabel(): String {
        return if (inmPresentationModel == null) {
            ""
        } else {
            // The label text is the parent model's available-balance string.
            inmPresentationModel.getIncomeManagementAvailBalance()
        }
    }

    fun getWhatToPayTextLive(): LiveData<String> {
        return whatToPayText
    }

    fun getWhatToPayDisplayLive(): LiveData<String> {
        return whatToPayDisplay
    }

    fun getHintVisibilityLive(): LiveData<Int> {
        return hintVisibility
    }

    fun getClearButtonVisibilityLive(): LiveData<Int> {
        return clearButtonVisibility
    }

    fun getWhatToPayOrDefault(): String {
        // Null or empty yields "$0". Any other value is returned unchanged.
        return if (TextUtils.isEmpty(whatToPay)) "$0" else whatToPay ?: ""
    }

    fun getAmountField(): AmountField {
        return amountField
    }

    fun isWhatToPayEmpty(): Boolean {
        return TextUtils.isEmpty(whatToPay)
    }

    fun hasWhatToPay(): Boolean {
        return !TextUtils.isEmpty(whatToPay)
    }

    /**
     * Clears any previous error before calling into JavaScript. This method does not call
     * updateViews, so the views change only when new data is pushed back.
     */
    fun enterWhatToPay(whatToPay: String?) {
        this.whatToPay = whatToPay
        setWhatToPayError(null)
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                // The lambda captures the parameter, so the logged and sent value is the argument
                // itself, not the field.
                Logger.tag("INMAddPaymentWhatPM").debug("execute: didEnterWhat with amount: " + whatToPay)
                inmPresentationModel?.callJsFunctionWithArgs(
                    inmJs.getVm(),
                    "didEnterWhat", arrayOf<Any?>(whatToPay)
                )
                return null
            }
        })
    }

    /**
     * Reads what.amount.literal from the payment object. A null object or any exception leaves the
     * amount null. For example, a literal of "1,250.00" is stored as "1250.00".
     */
    fun refreshFromPaymentData(paymentData: NativeObject?) {
        var whatToPay: String? = null
        if (paymentData != null) {
            try {
                whatToPay = inmJs.getStringValueFromJavaScript(
                    paymentData,
                    "what.amount.literal"
                )
            } catch (e: Exception) {
                Logger.tag("INMAddPaymentWhatPM").warn(e, "refreshFromJs: Ignoring error.")
            }
        }
        // remove commas for whatToPay
        setWhatToPay(if (TextUtils.isEmpty(whatToPay) || whatToPay == null) null else whatToPay.replace(",", ""))
        updateViews()
    }

    /**
     * Because postValue is used, the observers receive the new values later on the main thread, so
     * this can be called from the JavaScript command context.
     */
    fun updateViews() {
        amountField.setValue(getWhatToPayOrDefault())
        amountField.setError(whatToPayError)
        whatToPayTextData.postValue(getAmountLabel())
        val visibilityHelper = VisibilityHelper
        // The hint and the clear button receive opposite flags, so only one of them follows a
        // non-empty amount.
        hintVisibilityData.postValue(visibilityHelper.toVisibility(isWhatToPayEmpty()))
        whatToPayDisplayData.postValue(getWhatToPayOrDefault())
        clearButtonVisibilityData.postValue(visibilityHelper.toVisibility(hasWhatToPay()))
    }

    /**
     * Updates only the stored amount and the display LiveData. The field, the hint and the clear
     * button stay stale until updateViews runs.
     */
    fun setWhatToPay(whatToPay: String?) {
        this.whatToPay = whatToPay
        whatToPayDisplayData.postValue(getWhatToPayOrDefault())
    }

    /**
     * Pushes the error straight to the field, without waiting for updateViews.
     */
    fun setWhatToPayError(whatToPayError: String?) {
        this.whatToPayError = whatToPayError
        amountField.setError(whatToPayError)
    }

    fun createWhatToPayCallback(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                // Null edits are ignored, and any non-null value, even an empty one, is forwarded.
                if (value != null) {
                    Logger.tag("INMAddPaymentWhatPM").debug("call whatToPayCallback with value:" + value)
                    enterWhatToPay(value)
                }
            }
        }
    }

    /**
     * Only notifies JavaScript through didSelectWhat, inside an executeCommand. Local state is not
     * touched.
     */
    fun selectWhat() {
        inmJs.executeCommand(object : RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? {
                inmPresentationModel?.callJsFunction(inmJs.getVm(), "didSelectWhat")
                return null
            }
        })
    }
}
