/*
 * Holds the amount step of adding a payment. It keeps the entered amount and its error, mirrors
 * them into LiveData and an AmountInputViewModel, and reports changes to the JavaScript view model
 * through InmJs. User edits flow from the EditTextBinder callback into setWhatToPay, which clears
 * the error and queues didEnterWhat. Data from JavaScript comes in through refreshFromJs, which
 * strips separators, stores the amount and reposts every LiveData.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.inm.rhino.InmJs
import au.gov.welsarix.centrelinkexpressplus.R
import j1.VisibilityConverter
import org.mozilla.javascript.NativeObject
import app.amountinput.AmountInputViewModel

class AddPaymentWhatPresentationModel(private val context: Context, private val inmPresentationModel: INMPresentationModel) {
    private val inmJs: InmJs
    /**
     * Raw amount text; null or empty means nothing is entered, which displays as "$0".
     */
    private var whatToPay: String? = null
    private var whatToPayError: String? = null
    lateinit var amountField: AmountInputViewModel

    private val amountText: MutableLiveData<String> = MutableLiveData()

    private val hintVisibility = MutableLiveData(View.VISIBLE)

    private val whatToPayText: MutableLiveData<String> = MutableLiveData()

    private val clearVisibility = MutableLiveData(View.GONE)

    /**
     * Read again on each access, so amountText gets the INM value current at the time of posting.
     */
    val currentInmValue: String
        get() = inmPresentationModel.getCurrentInmValue()

    fun getAmountText(): LiveData<String> = amountText

    fun getWhatToPayText(): LiveData<String> = whatToPayText

    fun getHintVisibility(): LiveData<Int> = hintVisibility

    fun getClearVisibility(): LiveData<Int> = clearVisibility

    /**
     * Empty or null gives "$0"; otherwise it returns the stored text, for example "1250.50".
     */
    fun getWhatToPayOrDefault(): String {
        return if (TextUtils.isEmpty(whatToPay)) "$0" else whatToPay ?: ""
    }

    fun isWhatToPayEmpty(): Boolean {
        return TextUtils.isEmpty(whatToPay)
    }

    fun isWhatToPayNotEmpty(): Boolean {
        return !TextUtils.isEmpty(whatToPay)
    }

    /**
     * Handles user edits: the new amount replaces the old one, any shown error is cleared, and
     * didEnterWhat is queued with the same value. Unlike applyWhatToPay, it does not repost
     * whatToPayText or the visibilities.
     */
    fun setWhatToPay(whatToPay: String?) {
        this.whatToPay = whatToPay
        setWhatToPayError(null)
        inmJs.executeCommand { sendDidEnterWhat(whatToPay, this) }
    }

    /**
     * Reads what.amount.literal. A lookup failure is logged and treated as no amount. For example,
     * "1,250.50" becomes "1250.50", while null or empty stays null so the "$0" default shows.
     */
    fun refreshFromJs(paymentData: NativeObject?) {
        val amount: String? = if (paymentData != null) {
            try {
                inmJs.getStringValueFromJavaScript(paymentData, "what.amount.literal")
            } catch (e: Exception) {
                DhsLogger.tag("INMAddPaymentWhatPM").logException(e, "refreshFromJs: Ignoring error.")
                null
            }
        } else {
            null
        }

        // Strip thousands separators from the amount
        val whatToPay = if (!amount.isNullOrEmpty()) amount?.replace(",".toRegex(), "") else null
        applyWhatToPay(whatToPay)
        refreshLiveData()
    }

    /**
     * Pushes the whole current state to the views. Hint visibility follows isWhatToPayEmpty and
     * clear visibility follows its negation, so the two always reflect opposite states.
     */
    fun refreshLiveData() {
        amountField.setText(getWhatToPayOrDefault())
        amountField.postError(whatToPayError)
        amountText.postValue(currentInmValue)
        hintVisibility.postValue(VisibilityConverter.instance.toVisibility(isWhatToPayEmpty()))
        whatToPayText.postValue(getWhatToPayOrDefault())
        clearVisibility.postValue(VisibilityConverter.instance.toVisibility(isWhatToPayNotEmpty()))
    }

    /**
     * Stores an amount without calling back into JavaScript, so refreshFromJs does not echo the
     * value back through didEnterWhat.
     */
    fun applyWhatToPay(whatToPay: String?) {
        this.whatToPay = whatToPay
        whatToPayText.postValue(getWhatToPayOrDefault())
    }

    fun setWhatToPayError(error: String?) {
        this.whatToPayError = error
        amountField.postError(this.whatToPayError)
    }

    /**
     * Null values from the binder are dropped; each non-null change is logged and goes through
     * setWhatToPay.
     */
    fun createWhatToPayCallback(): EditTextBinder.EditTextOptions {
        return object : EditTextBinder.EditTextOptions {
            override fun onValueChanged(value: String?) {
                value?.let {
                    DhsLogger.tag("INMAddPaymentWhatPM").log("call whatToPayCallback with value:$it")
                    setWhatToPay(it)
                }
            }
        }
    }

    fun selectWhat() {
        inmJs.executeCommand { sendDidSelectWhat(this) }
    }

    companion object {
        /**
         * Runs inside executeCommand and returns null in every case.
         */
        private fun sendDidEnterWhat(
            amount: String?,
            presentationModel: AddPaymentWhatPresentationModel
        ): Any? {
            DhsLogger.tag("INMAddPaymentWhatPM")
                .log("execute: didEnterWhat with amount: $amount")
            presentationModel.inmPresentationModel?.invokeJsFunctionWithArgs(
                presentationModel.inmJs.vm,
                "didEnterWhat",
                arrayOf<Any?>(amount)
            )
            return null
        }

        private fun sendDidSelectWhat(presentationModel: AddPaymentWhatPresentationModel): Any? {
            presentationModel.inmPresentationModel?.invokeJsFunction(
                presentationModel.inmJs.vm,
                "didSelectWhat"
            )
            return null
        }
    }

    /**
     * amountField must exist before refreshLiveData, and inmJs before any JavaScript command; both
     * are set here before the first refresh.
     */
    init {
        amountField = AmountInputViewModel(
            8194,
            "dollarsAndCents",
            7,
            context.getString(R.string.inm_amount)
        )
        inmJs = inmPresentationModel.getInmJs()
        refreshLiveData()
    }
}
