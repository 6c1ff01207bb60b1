/*
 * Builds a title and a multi-line description from a JS activity map, turning each label/value
 * item into one "label: value" line.
 */
package au.gov.welsarix.ccscalltoaction.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ActPersonActivity(
        @Bindable var title: String = "",
        @Bindable var activityDescription: String = ""
) : BaseObservable() {

    constructor(jsData: Map<String, Any?>) : this() {
        title = jsData["title"] as? String ?: ""
        @Suppress("UNCHECKED_CAST")
        val activityItems = jsData["value"] as? List<Map<String, String>> ?: emptyList()

        // For example, items Hours/10 and Days/2 give "Hours: 10\nDays: 2". A missing or wrongly
        // typed list gives an empty description.
        val messages = ActLabelValue.fromJsList(activityItems).map { "${it.label}: ${it.value}" }
        activityDescription = messages.joinToString("\n")
    }
}
