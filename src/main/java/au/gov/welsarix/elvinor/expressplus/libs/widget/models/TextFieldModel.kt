/*
 * Holds the state of one text input driven by the inherited js map. It formats the value by its
 * dhsType, derives the Android input type and a widened maximum length, and reports edits and
 * finished edits through listeners. bind supplies the listener fired by each value change.
 * attachEditText wires an EditText whose done action and focus loss commit the text to the
 * "onFinishedEditing" action. refreshState pulls value, maxLength and inputType from the map and
 * notifies binding only for those that changed.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.Bindable
import app.currency.CurrencyTextWatcher
import java.util.concurrent.atomic.AtomicBoolean

open class TextFieldModel(
    type: Int = InputType.TYPE_CLASS_TEXT,
    dhsType: String? = "text",
    stateRetriever: (() -> String)?
) : ExplanationTextModel() {

    constructor(type: Int = InputType.TYPE_CLASS_TEXT, dhsType: String?) : this(type, dhsType, null)

    constructor(type: Int = InputType.TYPE_CLASS_TEXT) : this(type, "text", null)

    /* for binding */
    @Bindable
    var inputType: Int = type

    /**
     * Chooses the formatting in formatValue and the widening in computeMaxLength, and, through the
     * init block, the input type; null is treated as "text".
     */
    var dhsType: String? = dhsType

    /** The text that tells what to enter in the field. */
    val instructionalText = au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable()

    @Bindable
    var maxLength: Int = Int.MAX_VALUE

    /*
     * Raw input type name taken from the "inputType" entry of the JS state;
     * it is not an Android InputType value.
     */
    private var inputTypeName: String = ""

    @get:Bindable
    @set:Bindable
    var value: String? = null
        set(value) {
            // The check compares the raw incoming text with the stored, already formatted text, so
            // an unformatted value whose formatted form matches the stored text is still set again
            // and reported.
            if (field == value) {
                // No changes
                return

            }
            field = formatValue(value, dhsType ?: "text")

            val action = js?.get("onChanged") as? String
            if (action != null && action.isNotEmpty()) {
                // The listener receives the value as given, not the formatted text stored above,
                // and only when "onChanged" names a non-empty action.
                changeListener?.invoke(action, value ?: "")
            }
        }

    init {
        // Runs after inputType is initialised, so for the numeric dhsTypes the derived input type
        // replaces the type passed to the constructor; other dhsTypes keep it.
        applyDhsInputType(dhsType ?: "text")
    }

    override fun refreshState() {

        notifyPropertyChanged(375)

        val newValue = js?.get("value")?.toString() ?: ""
        val newMaxLength = js?.get("maxLength")?.toString()?.toInt() ?: maxLength
        val newInputType = js?.get("inputType")?.toString() ?: ""

        if (newValue != value) {
            value = newValue
            notifyPropertyChanged(539)
        }

        val updatedMaxLength = computeMaxLength(newMaxLength)
        if (updatedMaxLength != maxLength) {
            maxLength = updatedMaxLength
            notifyPropertyChanged(292)
        }

        // Compared with the raw name kept by applyInputValue, not with the Android inputType, so
        // an unchanged name skips reapplying.
        if (newInputType != this.inputTypeName) {
            applyInputValue(newInputType)
            notifyPropertyChanged(536)
        }
    }

    private var lastCommittedValue: String? = null
    private var valueOnFocus = ""

    private var changeListener: ((String, String) -> Unit)? = null
    private var finishedEditingListener: ((String, String) -> Unit)? = null
    private var stateRetriever: (() -> String)? = stateRetriever

    private val focused = AtomicBoolean(false)
    private var editText: EditText? = null

    private fun commitValue(value: String) {
        val onFinishedEditingAction = js?.get("onFinishedEditing") as? String ?: return
        // A value equal to the last committed one is not sent again until resetCommittedValue
        // clears it. Only the sent copy loses its dollar signs and commas.
        if (onFinishedEditingAction.isNotEmpty() && lastCommittedValue != value) {
            lastCommittedValue = value
            // remove commas and dollar symbols for submitting.
            val strippedValue = value.replace(Regex("[$,]"), "")
            finishedEditingListener?.invoke(onFinishedEditingAction, strippedValue)
        }
    }

    fun resetCommittedValue() {
        lastCommittedValue = null
    }

    fun commitEditText() {
        editText?.let {
            commitValue(it.text.toString())
        }
    }

    /** Length of the text in the attached field, or of the value when no field is attached. */
    fun textLength(): Int = editText?.text?.length ?: value?.length ?: 0

    /** Empties the attached field and commits the empty text. */
    fun clear() {
        editText?.setText("")
        commitEditText()
    }

    fun getCurrentState(): String {
        return stateRetriever?.invoke() ?: ""
    }

    @Bindable
    fun getPlaceholder(): String? {
        return js?.get("placeholder") as? String
    }

    private fun formatValue(value: String?, dhsType: String): String? {
        if (value.isNullOrEmpty()) return value
        return when (dhsType) {
            "amount" -> CurrencyTextWatcher.formatForDisplay(value, false, true)
            "percentage" -> CurrencyTextWatcher.normalizeAndFormat(
                value,
                percentage = true,
                wholeAmountOnly = false,
                isAmountOnly = true
            )
            "wholeAmount", "signedWholeAmount" -> CurrencyTextWatcher.formatForDisplay(value, true, true)
            "wholeDollars" -> CurrencyTextWatcher.formatForDisplay(value, true, false)
            "dollarsAndCents" -> CurrencyTextWatcher.formatForDisplay(value, false, false)

            // other dhsType will go through without format applied
            else -> value
        }
    }

    private fun computeMaxLength(fkMaxLength: Int): Int {
        if (fkMaxLength == Int.MAX_VALUE) return fkMaxLength

        // Adds one separator per full group of three digits after the first digit, plus one
        // symbol. For maxLength 7 as "amount", (7-1)/3 = 2 separators, giving 7+2+1+2 = 12;
        // "dollarsAndCents" gives 13 and "wholeDollars" gives 10. Int.MAX_VALUE is returned
        // untouched, so adding to it cannot overflow.
        val digitBlocks = (fkMaxLength - 1) / 3
        val separators = digitBlocks
        val currencySymbol = 1

        return when (dhsType) {
            "amount" -> fkMaxLength + separators + currencySymbol + 2
            "percentage" -> fkMaxLength + separators + currencySymbol + 2
            "wholeAmount", "signedWholeAmount", "wholeDollars" -> fkMaxLength + separators + currencySymbol
            "dollarsAndCents" -> fkMaxLength + separators + currencySymbol + 2 + 1

            // other dhsType will remain same
            else -> fkMaxLength
        }
    }

    fun attachEditText(editText: EditText, finishedEditingListener: (String, String) -> Unit) {
        this.editText = editText
        this.finishedEditingListener = finishedEditingListener
        // Returning false lets the EditText still run its default handling of the action after the
        // commit.
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                focused.set(false)
                commitValue(v.text.toString())
            }
            false
        }

        editText.setOnFocusChangeListener { viewG, hasFocus ->
            if (hasFocus) {
                focused.set(true)
                // Takes a snapshot of the external state on focus. If no stateRetriever was given,
                // both the snapshot and the later check read "", so losing focus always commits.
                valueOnFocus = getCurrentState()
            } else {
                if (viewG !is TextView) return@setOnFocusChangeListener

                focused.set(false)
                // The text is committed on focus loss only when the external state is unchanged
                // since focus was gained.
                if (valueOnFocus == getCurrentState()) {
                    commitValue(viewG.text.toString())
                }
            }
        }
    }

    fun applyInputValue(value: String) {
        inputTypeName = value

        // Named input types apply only to plain text fields whose inputType is still
        // TYPE_CLASS_TEXT. Once DECIMAL or NUMERIC has been applied, later names such as DATE no
        // longer change it.
        if (dhsType == "text") {
            if (inputType == InputType.TYPE_CLASS_TEXT) {
                applyNamedInputType(value)
            }
        } else {
            applyDhsInputType(dhsType ?: "text")
        }
    }

    private fun applyDhsInputType(dhsType: String) {
        // Any dhsType not listed, including "text", leaves inputType unchanged.
        when (dhsType) {
            "amount", "dollarsAndCents" -> inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL

            "percentage",
            "wholeAmount",
            "wholeDollars" -> inputType = InputType.TYPE_CLASS_NUMBER

            "signedWholeAmount" -> inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_SIGNED
        }
    }

    private fun applyNamedInputType(currentInputType: String) {
        when (currentInputType) {
            "DECIMAL" -> inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL

            "NUMERIC" -> inputType = InputType.TYPE_CLASS_NUMBER

            "DATE" -> inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun bind(textFieldJs: Map<String, Any>?, listener: (action: String, value: String) -> Unit) {
        // Replaces any earlier change listener; finished-editing commits use the separate listener
        // given to attachEditText.
        this.changeListener = listener
        update(textFieldJs)
    }
}
