/*
 * Watches the state for a header label and a list of closed loan periods. Each period map becomes
 * a FieldSection, and the whole list goes to UploanPeriodAdapter, which the view displays. The
 * class is open, so it can be subclassed.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.services.tortaren.TortaRenViewModel
import au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters.UploanPeriodAdapter
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractTortaRenViewObservable
import app.form.bindings.FieldSection

/**
 * binds messages from the viewModel js state for the closed periods section of the student start up loan flow
 */
open class ClosedPeriodsViewObservable(tortaRenViewModel: TortaRenViewModel)
    : AbstractTortaRenViewObservable(tortaRenViewModel) {

    val headerText = DhsLabelObservable()

    val adapter = UploanPeriodAdapter()

    /**
     * Builds a new list of sections on every call and hands it to the adapter in one setItems
     * call, so three maps give three sections.
     */
    private fun applyPeriods(list: List<Map<String, Any>>) {
                val collection = mutableListOf<FieldSection>()
                list.forEach { map ->
                    val section = FieldSection()
                    section.update(map)
                    collection += section
                }

                adapter.setItems(collection)
    }

    fun viewObserveFieldSectionStartupLoanPeriod(jsPropertyToObserve: String) =
            viewObserve(jsPropertyToObserve) { list: List<Map<String, Any>>? ->
                if (list != null) {
                    // A null value is skipped, leaving the adapter with what it last received. An
                    // empty list still passes through and yields no sections.
                    applyPeriods(list)
                }
            }


    override fun getObservableNames(): List<String> = listOf(
            viewObserveDhsText("headerText", headerText),
            viewObserveFieldSectionStartupLoanPeriod("yearSections")
    )

}
