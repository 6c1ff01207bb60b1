/*
 * Wraps a JavaScript-supplied map for data binding, exposing a heading, a details string flattened
 * from nested label/value items, and an expanded flag that toggle flips and announces to bound
 * views. cloneForDataRow builds a second view model over the same map with header set to false.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.ccscalltoaction.BindingIds

class CompletedModuleViewModel(private val jsData: Map<String, Any>, val header: Boolean = true) : BaseObservable() {
    companion object {
        /**
         * The cast throws ClassCastException when jsData is not a map, and header keeps its
         * default of true.
         */
        fun fromJavaScript(jsData: Any): CompletedModuleViewModel {
            return CompletedModuleViewModel(jsData as Map<String, Any>)
        }
    }

    @get:Bindable
    val heading: String
        get() = jsData["heading"] as? String ?: ""

    @get:Bindable
    val details: String
        get() {
            // Each item becomes its label, a newline and its value, and a non-string value is read
            // as a nested list rendered the same way; for example [{A, x}, {B, [{C, y}]}] gives
            // "A\nx\n\nB\nC\ny".
            val items = convertToListMap(jsData["items"])

            // The empty check is needed because reduce throws on an empty list.
            return if (items.isEmpty()) {
                ""
            } else {
                items.map {
                    val label = it["label"]
                    val value = it["value"]

                    if (value is String) {
                        "$label\n$value"
                    } else {
                        val x = convertToListMap(value)

                        val s2 = x.map { "${it["label"]}\n${it["value"]}" }.joinToString("\n\n")

                        "$label\n$s2"
                    }
                }.reduce { s1, s2 ->
                    "$s1\n\n$s2"
                }
            }
        }

    /**
     * Null gives an empty list, and any other non-list value makes the cast throw.
     */
    private fun convertToListMap(arg: Any?): List<Map<String, Any>> = when (arg) {
        null -> emptyList()
        else -> @Suppress("UNCHECKED_CAST") (arg as List<Map<String, Any>>)
    }

    @Bindable
    var expanded = false

    fun toggle() {
        expanded = !expanded
        notifyPropertyChanged(BindingIds.expanded)
    }

    fun cloneForDataRow(): CompletedModuleViewModel {
        // The clone reads the same map, so it shows the same heading and details.
        return CompletedModuleViewModel(jsData, false)
    }
}
