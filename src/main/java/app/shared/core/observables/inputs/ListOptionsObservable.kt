package app.shared.core.observables.inputs

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

/**
 * The options of a claim question: the script's option list, each tap handed back to the script.
 */
class ListOptionsObservable : SelectionListModel() {

    /** The labels of the options chosen. */
    fun selectedValues(): List<String> = options.selectedLabels()
}
