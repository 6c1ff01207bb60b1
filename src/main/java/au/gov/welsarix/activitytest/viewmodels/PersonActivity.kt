/*
 * Builds a bindable title and a multi-line description from a state map whose value entry holds
 * label/value pairs.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PersonActivity(@Bindable var title: String = "",
                     @Bindable var activityDescription: String = ""
) : BaseObservable() {

    /**
     * Constructs a PersonActivity from the state data.
     */
    constructor(jsData: Map<String, Any>) : this() {
        title = (jsData["title"] as? String) ?: ""

        // A missing or wrongly typed value entry becomes an empty list.
        val lvData = (jsData["value"] as? List<Map<String, String>>) ?: listOf()
        val labels = LabelValue.fromJsList(lvData)
        if (labels.isNotEmpty()) {
            // Pairs A/1 and B/2 give "A: 1\nB: 2"; the isNotEmpty guard matters because reduce
            // throws on an empty list.
            activityDescription = labels
                    .map { "${it.label}: ${it.value}" }
                    .reduce {acc, next -> "$acc\n$next" }
        }
    }
}
