/*
 * Mirrors two script-side properties onto view-facing holders: headerText goes to a label holder,
 * and yearSections, a list of maps, becomes YearSection models for the adapter.
 * getInitialObservables registers both through the base class helpers. The callback registered by
 * observeYearSections passes any non-null list to updateYearSections.
 */
package au.gov.welsarix.tortaren.viewobservables.studentstartuploan

import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import shared.app.lib.features.adapters.YearSectionsAdapter
import shared.app.lib.features.models.YearSection
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
open class ClosedPeriodsViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    val headerText = DhsTextHolder()
    val sectionsAdapter = YearSectionsAdapter()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveDhsText("headerText", headerText),
            observeYearSections("yearSections")
        )
    }

    /**
     * Builds a fresh YearSection for each map, so three maps give three sections in the same
     * order. It then replaces the adapter data with the whole list, and an empty list gives the
     * adapter an empty list.
     */
    private fun updateYearSections(sections: List<Map<String, Any?>>) {
        val yearSections = sections.map {
            val section = YearSection()
            section.update(it)
            section
        }
        sectionsAdapter.setData(yearSections)
    }

    private fun observeYearSections(jsPropertyToObserve: String): String {
        // A null value is ignored, which leaves the adapter's current sections in place.
        return viewObserve(jsPropertyToObserve) { sections: List<Map<String, Any?>>? ->
            sections?.let { updateYearSections(it) }
        }
    }
}
