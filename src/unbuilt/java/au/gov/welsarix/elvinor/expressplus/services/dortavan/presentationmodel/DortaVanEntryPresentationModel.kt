/*
 * Backs a bank account entry form: it shows and edits an account name, BSB and account number and
 * chooses which payment types link to that account, all held by a Rhino script reached through the
 * parent model's DortaVanJS. Values flow in through sync, which reads each field from the script
 * on the IO dispatcher and writes it through the setters. Each setter pushes the new value back to
 * the script on a background task. Payment options are then installed on the main dispatcher, and
 * the chosen list goes back to the script through pushSelectedPaymentTypes, guarded by a lock on
 * the shared options list.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.dortavan.rhino.DortaVanJS
import bolts.Task
import com.google.android.material.textfield.TextInputLayout
import lifecycleutils.ContextLifecycleResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.mozilla.javascript.NativeArray

class DortaVanEntryPresentationModel(
        val dortaVanPresentationModel: DortaVanPresentationModel,
        val context: Context,
        accountNameInputLayout:TextInputLayout,
        accountNameEditText:EditText,
        bsbNumberInputLayout: TextInputLayout ,
        bsbNumberEditText:EditText,
        accountNumberInputLayout: TextInputLayout,
        accountNumberEditText:EditText,
        selectedPaymentTypes:List<String>?,
        private  val mainDispatcher: CoroutineDispatcher,
        private val ioDispatcher : CoroutineDispatcher
) : BaseObservable() {
    /**
     * Taken once from the parent at construction; when it is null, every script call in this class
     * is skipped through the safe call.
     */
    val dortaVanJS: DortaVanJS? = dortaVanPresentationModel.rhinoJs

    /**
     * Shared by the main thread and background tasks, so it is read and written under synchronized
     * in selectedPaymentTypes and when it is refilled.
     */
    private val paymentTypePresentationModels: ArrayList<PaymentOption> = ArrayList<PaymentOption>()

    @get:Bindable
    val selectionModel: SelectionListModel = SelectionListModel()
    @get:Bindable
    var accountName: String = ""
        set(value) {
            field = value
            // The script call runs on a Bolts background task, so the setter returns before the
            // script has seen the value; the task reads the property when it runs, not the
            // argument.
            Task.callInBackground {
                dortaVanJS?.apply {
                    callFunction(jsObject(),"didSetAccountName", *arrayOf(accountName))
                }
            }
        }

    @get:Bindable
    var accountNameError : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    @get:Bindable
    var bsbNumber: String = ""
        set(value) {
            field = value
            Task.callInBackground {
                dortaVanJS?.apply {
                    callFunction(jsObject(),"didSetBSB", *arrayOf(bsbNumber))
                }
            }
        }

    @get:Bindable
    var bsbError : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    @get:Bindable
    var accountNumber: String = ""
        set(value) {
            field = value
            Task.callInBackground {
                dortaVanJS?.apply {
                    callFunction(jsObject(),"didSetAccountNumber", *arrayOf(accountNumber))
                }
            }
        }

    @get:Bindable
    var accountNumberError : String? = null
        set(value) {
            field = value
            notifyPropertyChanged(9)
        }

    /**
     * Hold the last values read from the script by sync; nothing else in this class reads them
     * back.
     */
    private var fetchedAccountName: String = ""
    private var fetchedBsbNumber: String = ""
    private var fetchedAccountNumber: String = ""

    @get:Bindable
    val isSinglePaymentType : Boolean
        get() = paymentTypePresentationModels.size == 1

    /**
     * With exactly one option the message names it in bold, e.g. "Your updates will be linked to
     * your **X**"; with zero or several it asks the user to choose.
     */
    @get:Bindable
    val linkedPaymentsMessage : Spanned
        get() {
            return if(paymentTypePresentationModels.size == 1) {
                DhsMarkdown.markdown(context, "Your updates will be linked to your **${paymentTypePresentationModels[0].paymentType}**")
            } else {
                DhsMarkdown.markdown(context, "Select the payments to link to this bank\n")
            }
        }

    @get:Bindable
    var answerRequired: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(561)
        }

    val selectedPaymentTypes: List<String>
        get() {
            // A new list is built on each read; with one option that option is also forced to
            // checked as a side effect, so it is always reported.
            val selectedPaymentTypes = ArrayList<String>()
            synchronized(paymentTypePresentationModels) {
            if(isSinglePaymentType) {
                val option = paymentTypePresentationModels[0]
                option.isChecked = true
                selectedPaymentTypes.add(option.paymentType)
            } else {
                for (option in paymentTypePresentationModels) {
                    if (option.isChecked) {
                        selectedPaymentTypes.add(option.paymentType)
                    }
                }
            }
            }

            return selectedPaymentTypes
        }

    /**
     * Reading the getter on the background thread takes the same lock, so this does not race with
     * the options being refilled.
     */
    fun pushSelectedPaymentTypes() {
        Task.callInBackground {
            val selectedPaymentTypes = selectedPaymentTypes
            dortaVanJS?.apply {
                callFunction(jsObject(), "didSetSelectedPaymentTypes", NativeArray(selectedPaymentTypes.toTypedArray()))
            }
        }
    }

    /**
     * Change notifications are sent before the list is replaced. With zero options nothing beyond
     * the replacement happens.
     */
    private fun setPaymentTypePresentationModels(list: List<PaymentOption>) {
            notifyPropertyChanged(363)
            notifyPropertyChanged(461)
            notifyPropertyChanged(310)

            synchronized(paymentTypePresentationModels) {
                paymentTypePresentationModels.clear()
                paymentTypePresentationModels.addAll(list)
            }
            if(isSinglePaymentType) {
                paymentTypePresentationModels[0].isChecked = true
            } else if (paymentTypePresentationModels.size > 1) {
                // The map describes a multi-select control for SelectionListModel; every entry
                // gets the same "ID" id, and the error text is shown only while answerRequired is
                // true.
                val options = mutableMapOf<String, Any?>()
                with(options) {
                    put("onChanged", "")
                    put("error", if (answerRequired) {
                        "Answer is required"
                    } else {
                        ""
                    }
                    )
                    put("multiple", true)
                    put("value", paymentTypePresentationModels.map {
                        mapOf<String, Any?>(
                                "id" to "ID",
                                "label" to it.paymentType,
                                "selected" to it.isChecked
                        )
                    })
                }

                // On a tap, the i-th option handles the click, any required-answer error is
                // cleared, and this method runs again with the same list so the control is rebuilt
                // from the options' current isChecked values.
                selectionModel.bindOptions(options) { _, i ->
                    paymentTypePresentationModels[i].onClick()
                    answerRequired = false
                    setPaymentTypePresentationModels(list)
                }
            }
    }

    /**
     * Registers itself as a listener in init, so the editText keeps the instance alive without a
     * field holding it.
     */
    private inner class EditTextErrorClearer(private val inputLayout: TextInputLayout, private val editText: EditText) : TextWatcher {
        init {
            editText.addTextChangedListener(this)
        }

        override fun afterTextChanged(p0: Editable?) {
        }

        /**
         * Clearing before the change means any typing, even a single character, removes the shown
         * error at once.
         */
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            clearError()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun clearError() {
            // Posted to the main dispatcher through the context's lifecycle scope; if no lifecycle
            // owner is found, the error stays.
            ContextLifecycleResolver.findLifecycleOwner(context)?.lifecycleScope?.launch(mainDispatcher) {
                inputLayout.error = null
                editText.error = null
            }
        }
    }

    /**
     * Unlike the setters, the script call here runs on the caller's thread.
     */
    fun onDoneSelected() {
        KeyboardEvent(false).postSticky()
        dortaVanJS?.apply {
            callFunction(jsObject(),"didSelectDone")
        }
    }

    /**
     * The script is called one step after another on the IO dispatcher; each setter assignment
     * also queues a push of the same value back to the script.
     */
    fun sync() {
        ContextLifecycleResolver.findLifecycleOwner(context)?.lifecycleScope?.launch(ioDispatcher) {
            fetchedAccountName = resolveDisplayName(dortaVanJS)
            accountName=fetchedAccountName
            notifyPropertyChanged(6)
            fetchedBsbNumber = dortaVanJS?.callFunction(dortaVanJS.jsObject(), "getBSB").toString()
            bsbNumber = fetchedBsbNumber
            notifyPropertyChanged(54)
            fetchedAccountNumber = dortaVanJS?.callFunction(dortaVanJS.jsObject(), "getAccountNumber").toString()
            accountNumber = fetchedAccountNumber
            notifyPropertyChanged(8)
            val paymentTypes = dortaVanJS?.callFunction(dortaVanJS.jsObject(), "getPaymentTypes") as? NativeArray
            val selectedPaymentTypes = dortaVanJS?.callFunction(dortaVanJS.jsObject(), "getSelectedPaymentTypes") as? NativeArray
            if (paymentTypes != null) {
                with(ArrayList<PaymentOption>()) {
                    for(i in 0 until paymentTypes.size) {
                        val paymentType = paymentTypes[i].toString()
                        // An option is checked when its text matches any entry of the selected
                        // array, e.g. types ["A","B"] with selected ["B"] gives A unchecked and B
                        // checked; a null selected array leaves every option unchecked.
                        this.add(PaymentOption(
                                dortaVanPresentationModel,
                                paymentType,
                                (selectedPaymentTypes)?.let { nativeArray ->
                                    (0 until nativeArray.size).any { nativeArray[it].toString() == paymentType }
                                }?:
                                false
                        ))
                    }

                    // The built list is handed to the main dispatcher, because installing it
                    // touches bindings and the selection control.
                    this.let { list ->
                        ContextLifecycleResolver.findLifecycleOwner(context)?.lifecycleScope?.launch(mainDispatcher) {
                            setPaymentTypePresentationModels(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the account name when the script gives a non-empty one, otherwise the customer name,
     * and otherwise an empty string.
     */
    private fun resolveDisplayName(dortaVanJS: DortaVanJS?): String {
        val account = dortaVanJS?.callFunction(dortaVanJS.jsObject(), "getAccountName")?.toString() ?: ""
        return if (TextUtils.isEmpty(account)) {
            dortaVanJS?.callFunction(dortaVanJS.jsObject(),"getCustomerName")?.toString() ?: ""
        } else account
    }

    init {
        EditTextErrorClearer(accountNameInputLayout, accountNameEditText)
        EditTextErrorClearer(bsbNumberInputLayout, bsbNumberEditText)
        EditTextErrorClearer(accountNumberInputLayout, accountNumberEditText)

        // Here selectedPaymentTypes is the nullable constructor argument, not the property; null
        // is sent as an empty array.
        Task.callInBackground {
            dortaVanJS?.apply {
                callFunction(jsObject(),"didSelectProfilePaymentDestination", NativeArray(selectedPaymentTypes?.toTypedArray() ?: emptyArray<String>()))
            }
        }
    }
}
