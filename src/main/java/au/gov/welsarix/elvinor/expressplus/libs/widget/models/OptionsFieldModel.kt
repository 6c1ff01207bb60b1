/*
 * Rebuilds the option list from the JS field's "value" when the field changes. It accepts an array
 * or a list and keeps the previous list for any other type.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.content.Context
import app.selection.ModelList

class OptionsFieldModel(val context: Context) : ExplanationTextModel() {
    var options = ModelList()

    override fun onJsChanged() {
        getFieldJs()?.get("value")?.let {
            options = when (it) {
                is Array<*> -> ModelList.fromArray(it as Array<Map<String, Any>>)
                is List<*> -> ModelList.fromList(it as List<Map<String, Any>>)
                else -> options
            }
        }

        // Notifies even when the value was missing or unchanged.
        notifyPropertyChanged(539)
    }
}
