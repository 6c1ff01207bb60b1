/*
 * Holds a dropdown's options, built from JS field data, and publishes its display text and
 * selected label as LiveData. applyJs parses the field's "value", which may be an array or a list,
 * into an OptionSet. Once updateFromFieldJs has set initialised, the first parsed option is
 * dropped from the stored options and its name becomes the display text, replacing the field's
 * placeholder. selectedIndex, values and onOptionSelected all work on the stored options, so their
 * positions are counted after that drop.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selection.OptionSet

class DropdownModel(
    val owner: LifecycleOwner? = null,
    private val listener: ((String, Int) -> Unit)? = null
) : JsWidgetModel() {

    constructor(listener: ((String, Int) -> Unit)?) : this(null, listener)

    var options = OptionSet()
    /**
     * Set to true by updateFromFieldJs before the field data goes to super.update.
     */
    var initialised: Boolean = false

    private val displayTextData = MutableLiveData<String>()
    val displayText: LiveData<String> = displayTextData


    private val selectedLabelData = MutableLiveData<String>()
    val selectedLabel: LiveData<String> = selectedLabelData

    override fun applyJs() {
        // A missing value, or one that is neither an array nor a list, ends applyJs with nothing
        // changed.
        getFieldJs()?.get("value")?.let { jsValue: Any ->
            val newJsData = when (jsValue) {
                is Array<*> -> OptionSet.fromJsArray(jsValue as Array<Map<String, Any?>>)
                is List<*> -> OptionSet.fromJsList(jsValue as List<Map<String, Any?>>)
                else -> null
            } ?: return

            val oldOptionSet = options
            options = if (initialised) {
                newJsData.withoutFirst()
            } else {
                newJsData
            }

            val oldDisplayText = displayTextData.value
            val newDisplayText = resolveDisplayText(newJsData)

            if (newDisplayText != oldDisplayText) {
                displayTextData.postValue(newDisplayText)
            }

            if (newJsData.selectedLabel != oldOptionSet.selectedLabel) {
                selectedLabelData.postValue(newJsData.selectedLabel)
            }
        }
    }

    val values: Array<String> get() = options.labels

    fun updateFromFieldJs(fieldJs: Map<String, Any>?) {
        initialised = true
        super.update(fieldJs)
    }

    fun resolveDisplayText(newJsData: OptionSet): String? {
        return if (initialised) {
            newJsData.firstName

        } else {
            getFieldJs()?.get("placeholder") as? String
        }
    }

    val selectedIndex: Int get() = options.selectedIndex

    /**
     * position indexes the stored options, which leave out the first parsed option once
     * initialised is true.
     */
    fun onOptionSelected(position: Int) {
        listener?.invoke(options.options[position].onTapped, position)
    }
}
