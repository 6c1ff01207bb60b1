/*
 * Binds a bank-details form (account name, BSB, account number) and a payment-type selection to a
 * script object reached through DortaVanJS.callFunction, in both directions. Construction attaches
 * error-clearing text watchers and sends the profile's payment destinations to the script in the
 * background. syncWithJs waits for that send, pulls the script's current values into the bound
 * properties, and rebuilds the payment-type list on the main thread through updatePaymentTypes.
 * Each text setter pushes its new value back to the script on a Bolts background task, and
 * submitDone waits for the latest submitSelectedPaymentTypes send before signalling done.
 */
package au.gov.welsarix.elvinor.dortavan.presentationmodel

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.shared.core.feature.dortavan.BR
import app.shared.core.feature.dortavan.presentationmodel.PaymentTypePresentationModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.common.events.KeyboardEvent
import au.gov.welsarix.elvinor.dortavan.rhino.DortaVanJS
import au.gov.welsarix.widget.markwon.DhsMarkdown
import bolts.Task
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmOverloads
import org.mozilla.javascript.NativeArray

/**
 * The three layout and EditText pairs are used only in init to attach error clearers; a null
 * currentPaymentDestinations sends an empty list to the script.
 */
class DortaVanEntryPresentationModel @JvmOverloads constructor(
    private val context: Context,
    accountNameInputLayout: TextInputLayout,
    accountNameEditText: EditText,
    bsbNumberInputLayout: TextInputLayout,
    bsbNumberEditText: EditText,
    accountNumberInputLayout: TextInputLayout,
    accountNumberEditText: EditText,
    currentPaymentDestinations: MutableList<String>?
) : BaseObservable() {
    /**
     * Current payment-type rows, replaced as a whole by updatePaymentTypes and locked on itself
     * when swapped or read for submission, because submission reads it from a background task.
     */
    private val paymentTypePresentationModels: ArrayList<PaymentTypePresentationModel> =
        ArrayList<PaymentTypePresentationModel>()

    /**
     * Options model behind the multi-select control, filled only when there are two or more
     * payment types.
     */
    private val paymentTypeSelector = IndexListOptionState()

    @Bindable
    fun getPaymentTypeSelector(): IndexListOptionState {
        return paymentTypeSelector
    }

    /**
     * Taken once from the singleton when this object is built and may be null; every call through
     * it is skipped when it is null.
     */
    val dortaVanJS: DortaVanJS? =
        DortaVanPresentationModel.getInstance().dortaVanJS

    /**
     * This field and the two below hold the last values syncWithJs read from the script, before
     * they are copied into the bound properties.
     */
    private var pendingAccountName: String = ""

    private var pendingBsb: String = ""

    private var pendingAccountNumber: String = ""

    /** The profile's payments sent to the script (init); syncWithJs reads the selection after it. */
    private val profileSelectionSent: Task<Any?>

    /** The ticked payments sent to the script; Done reaches the script after them. */
    private var selectionSent: Task<Void?> = Task.forResult(null)

    /**
     * Setting stores the value and passes it to the script's didSetAccountName on a background
     * task; the setter does not notify bindings, so syncWithJs notifies after assigning. The task
     * reads the property when it runs, so two quick assignments may both send the later value.
     */
    var accountName: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            Task.callInBackground<Void?> {
                if (dortaVanJS != null) {
                    dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject, "didSetAccountName",
                        accountName)
                }
                null
            }
        }

    /**
     * Setting notifies the binding at once, unlike the three text properties, which only echo to
     * the script.
     */
    var accountNameError: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.accountNameError)
        }

    /**
     * Same pattern as accountName, sending the value to didSetAccountNumber in the background.
     */
    var accountNumber: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            Task.callInBackground<Void?> {
                if (dortaVanJS != null) {
                    dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject, "didSetAccountNumber",
                        accountNumber)
                }
                null
            }
        }

    var accountNumberError: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.accountNumberError)
        }

    /**
     * Same pattern as accountName, sending the value to didSetBSB in the background.
     */
    var bsbNumber: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            Task.callInBackground<Void?> {
                if (dortaVanJS != null) {
                    dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject, "didSetBSB", bsbNumber)
                }
                null
            }
        }

    var bsbNumberError: String? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.bsbNumberError)
        }

    /**
     * When true, the multi-select options built by updatePaymentTypes carry the "Answer is
     * required" error; any selection click resets it to false.
     */
    var answerRequired: Boolean = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.answerRequired)
        }

    /**
     * For example, one type named Pension renders "Your updates will be linked to your
     * **Pension**" as markdown; zero or several types give the selection prompt.
     */
    val paymentTypeMessage: Spanned
        @Bindable
        get() {
            if (paymentTypePresentationModels.size == 1) {
                return DhsMarkdown
                    .toMarkdown(context,
                        "Your updates will be linked to your **" + paymentTypePresentationModels.get(
                            0).paymentType + "**")
            } else {
                return DhsMarkdown.toMarkdown(context,
                    "Select the payments to link to this bank\n")
            }
        }

    // Clears the field's error as soon as the user starts editing it.
    internal class EditTextErrorClearer(
        private val inputLayout: TextInputLayout,
        private val editText: EditText
    ) : TextWatcher {

        /**
         * Registering here means constructing the watcher is enough; the EditText's listener list
         * keeps it referenced.
         */
        init {
            editText.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable?) {
        }

        /**
         * Clearing before each change, programmatic ones included, removes a shown error as soon
         * as the text is touched.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            clearError()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        fun clearError() {
            // Posted to the main thread, so a clear requested from any thread touches the views
            // only there.
            GlobalScope.launch(Dispatchers.Main) {
                inputLayout.error = null
                editText.error = null
            }
        }
    }

    init {
        // The watchers are not stored; each one stays alive through its EditText registration.
        EditTextErrorClearer(accountNameInputLayout, accountNameEditText)
        EditTextErrorClearer(bsbNumberInputLayout, bsbNumberEditText)
        EditTextErrorClearer(accountNumberInputLayout, accountNumberEditText)

        // The task is kept so syncWithJs can wait until the script has the profile selection
        // before reading its state.
        profileSelectionSent = Task.callInBackground(Callable<Any?> {
            // A null list gives an empty array, so the script is still told of an empty profile
            // selection; a list of A and B becomes a two-slot array holding A and B.
            val paymentDestinations =
                arrayOfNulls<String>(currentPaymentDestinations?.size ?: 0)

            if (currentPaymentDestinations != null) {
                currentPaymentDestinations
                    .forEachIndexed { index, paymentDestination ->
                        paymentDestinations[index] = paymentDestination
                    }
            }

            if (dortaVanJS != null) {
                dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject,
                    "didSelectProfilePaymentDestination", NativeArray(paymentDestinations))
            }
            null
        })
    }

    // Falls back to the customer name when the JS model has no account name.
    fun readAccountName(js: DortaVanJS?): String {
        // A null js and a null script result both yield an empty string, which then triggers the
        // customer-name fallback.
        val accountName = js?.callFunction(js.dortaVanObject, "getAccountName")?.toString() ?: ""
        if (TextUtils.isEmpty(accountName)) {
            return js?.callFunction(js.dortaVanObject, "getCustomerName")?.toString() ?: ""
        } else {
            return accountName
        }
    }

    /**
     * Returns the ticked types in list order. With exactly one type it marks that type selected
     * and returns it whatever its flag was, and with no types it returns an empty list.
     */
    fun selectedPaymentTypes(): List<String> {
        val selectedPaymentTypes = ArrayList<String>()
        if (hasSinglePaymentType()) {
            val paymentTypePresentationModel =
                paymentTypePresentationModels[0]
            paymentTypePresentationModel.isSelected = true
            selectedPaymentTypes.add(paymentTypePresentationModel.paymentType)
        } else {
            for (paymentTypePresentationModel: PaymentTypePresentationModel in paymentTypePresentationModels) {
                if (paymentTypePresentationModel.isSelected) {
                    selectedPaymentTypes.add(paymentTypePresentationModel.paymentType)
                }
            }
        }
        return selectedPaymentTypes
    }

    @Bindable
    fun hasSinglePaymentType(): Boolean {
        return paymentTypePresentationModels.size == 1
    }

    /**
     * The task is stored in selectionSent so submitDone can wait for it; each call replaces the
     * stored task, so submitDone waits only for the latest send.
     */
    fun submitSelectedPaymentTypes() {
        selectionSent = Task.callInBackground<Void?> {
            // The snapshot is taken under the list lock because updatePaymentTypes may swap the
            // list on the main thread meanwhile.
            val selectedPaymentTypes = synchronized(paymentTypePresentationModels) { selectedPaymentTypes() }
            val paymentTypes = arrayOfNulls<String>(selectedPaymentTypes.size)
            selectedPaymentTypes.forEachIndexed { index, paymentType ->
                paymentTypes[index] = paymentType
            }
            if (dortaVanJS != null) {
                dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject,
                    "didSetSelectedPaymentTypes", NativeArray(paymentTypes))
            }
            null
        }
    }

    fun submitDone() {
        // Hides the keyboard before JS handles done. This JS call runs on the caller's thread,
        // unlike the setters, once the ticked payments have reached the script.
        KeyboardEvent(false).postSticky()
        // Blocks the caller until the latest selection send finishes; before any submission
        // selectionSent is an already-completed task, so this returns at once.
        selectionSent.waitForCompletion()
        if (dortaVanJS != null) {
            dortaVanJS!!.callFunction(dortaVanJS!!.dortaVanObject, "didSelectDone")
        }
    }

    // Reads the current values from the JS model in the background, then applies the payment types on the main thread.
    fun syncWithJs() {
        // Fetched again here rather than taken from the field, so the reads go to the instance
        // current now, while the setter echoes below still use the field captured at construction.
        val dortaVanJS = DortaVanPresentationModel.getInstance().dortaVanJS
        GlobalScope.launch(Dispatchers.IO) {
            // Waits for the profile destinations sent at construction, so the values read next
            // reflect them.
            profileSelectionSent.waitForCompletion()
            pendingAccountName = readAccountName(dortaVanJS)
            // Assigning through the setter also sends the value back to the script on a background
            // task; the notify follows because the setter does not notify.
            accountName = pendingAccountName
            notifyPropertyChanged(BR.accountName)

            pendingBsb = dortaVanJS?.callFunction(dortaVanJS.dortaVanObject, "getBSB")?.toString() ?: ""
            bsbNumber = pendingBsb
            notifyPropertyChanged(BR.bsbNumber)

            pendingAccountNumber =
                dortaVanJS?.callFunction(dortaVanJS.dortaVanObject, "getAccountNumber")?.toString() ?: ""
            accountNumber = pendingAccountNumber
            notifyPropertyChanged(BR.accountNumber)

            val paymentTypesObject = dortaVanJS?.callFunction(dortaVanJS.dortaVanObject, "getPaymentTypes")
            // A result that is not a NativeArray becomes null. With no payment types nothing is
            // rebuilt, and with no selected list every type starts unticked.
            val paymentTypes = paymentTypesObject as? NativeArray

            val paymentDestinationsObject = dortaVanJS?.callFunction(dortaVanJS.dortaVanObject, "getSelectedPaymentTypes")
            val currentPaymentDestinations = paymentDestinationsObject as? NativeArray

            val newPaymentTypePresentationModels =
                ArrayList<PaymentTypePresentationModel>()

            if (paymentTypes != null) {
                // For example, types A and B with selected B give row A unticked and row B ticked;
                // matching compares the string forms.
                for (i in 0 until paymentTypes!!.size) {
                    var isSelected = false
                    val paymentType = paymentTypes!!.get(i).toString()
                    if (currentPaymentDestinations != null) {
                        for (j in 0 until currentPaymentDestinations!!.size) {
                            if (paymentType == currentPaymentDestinations!!.get(j).toString()) {
                                isSelected = true
                                break
                            }
                        }
                    }

                    val paymentTypePresentationModel =
                        PaymentTypePresentationModel(paymentTypes!!.get(i).toString(),
                            isSelected)

                    newPaymentTypePresentationModels.add(paymentTypePresentationModel)
                }

                // The list swap and binding updates run on the main thread because they drive the
                // views.
                GlobalScope.launch(Dispatchers.Main) {
                    updatePaymentTypes(newPaymentTypePresentationModels)
                }
            }
        }
    }

    /**
     * Replaces the rows with the given list, then either auto-selects a single type or rebuilds
     * the multi-select options from the rows' current flags.
     */
    fun updatePaymentTypes(newPaymentTypePresentationModels: MutableList<PaymentTypePresentationModel>) {
        notifyPropertyChanged(BR.paymentTypeMessage)
        notifyPropertyChanged(BR.paymentTypeSelector)
        notifyPropertyChanged(BR.hasSinglePaymentType)

        // Locked so a background submission cannot read a half-replaced list.
        synchronized(paymentTypePresentationModels) {
            paymentTypePresentationModels.clear()
            paymentTypePresentationModels.addAll(newPaymentTypePresentationModels)
        }

        // A single type is always treated as chosen, the same rule selectedPaymentTypes applies.
        if (hasSinglePaymentType()) {
            val paymentTypePresentationModel =
                paymentTypePresentationModels[0]
            paymentTypePresentationModel.isSelected = true
        } else if (paymentTypePresentationModels.size > 1) {
            val stateMap = LinkedHashMap<String, Any>()
            stateMap["onChanged"] = ""
            stateMap["error"] = if (answerRequired) "Answer is required" else ""
            stateMap["multiple"] = true

            val stateList = ArrayList<Map<String, Any>>()
            for (paymentTypePresentationModel: PaymentTypePresentationModel in paymentTypePresentationModels) {
                val optionData = LinkedHashMap<String, Any>()
                // Every option gets the same id "ID"; the click callback below identifies options
                // by index, which follows the row order.
                optionData["id"] = "ID"
                optionData["label"] = paymentTypePresentationModel.paymentType
                optionData["selected"] = paymentTypePresentationModel.isSelected
                stateList.add(optionData)
            }
            stateMap["value"] = stateList

            // On a click, the row at that index handles it and the required error is cleared. The
            // options are then rebuilt by calling this method again with the original list, whose
            // rows are the same objects the click went to.
            paymentTypeSelector.bindOptions(stateMap) { _: String, index: Int ->
                paymentTypePresentationModels.get(index).onClick()
                answerRequired = false
                updatePaymentTypes(newPaymentTypePresentationModels)
            }
        }
    }
}
