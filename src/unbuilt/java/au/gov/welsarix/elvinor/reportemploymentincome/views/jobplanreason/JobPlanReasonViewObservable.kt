/*
 * Provides one select input bound to JOB_PLAN_REASON.selectInput, with the current reason and the
 * options from getOptionList.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.jobplanreason

import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable

class JobPlanReasonViewObservable protected constructor() : AbstractOptionListViewObservable(null, null) {

    private var selectedReason: String? = null

    /**
     * The getter rebuilds the list on each access, so it always reads the current selectedReason.
     */
    override val observedPropertyNames: List<String>
        get() = listOf(
            buildSelectInput(
                "JOB_PLAN_REASON.selectInput", selectedReason, optionList = getOptionList()
            )
        )
}
