/*
 * Backs the respite roadblock screen with values the view model publishes under ROADBLOCK_RESPITE
 * keys. getObservableIds registers string observers that keep the latest reporting dates and
 * number switch, and two option lists that fill selectOptions and respiteSelector. The end-date
 * observer reads startDate as it is at that moment. So the warning shows the full range only if
 * the start date arrived first; otherwise startDate is still the empty string.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.respite

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockRespiteViewObservable(
    viewModel: MiraVikIncomeViewModel,
    val context: Context
): AbstractOptionListViewObservable(viewModel, context) {

    val respiteSelector = SelectionListModel()
    val notifier = DhsMarkdownMessageViewModel(viewModel.messageResources)

    /**
     * Both dates start empty and are overwritten only by non-null observed values.
     */
    var startDate = ""
    var endDate = ""
    /**
     * The respiteSelector title is formatted once, when getObservableIds builds its list. It uses
     * numberSwitch as it is then: "7" unless the switch observer has already stored another value.
     * Later changes do not reformat that title.
     */
    var numberSwitch: String = "7"

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveString("ROADBLOCK_RESPITE.reportingPeriodStartDate") {
                // A null value is ignored, so the previously stored start date stays in place.
                it?.let { s -> startDate = s }
            },
            viewObserveString("ROADBLOCK_RESPITE.reportingPeriodEndDate") {
                it?.let { s ->
                    endDate = s
                    // Show the reporting period as a warning once both dates are known
                    val title = getFormattedString(
                        R.string.T314,
                        formatDateRange(startDate, endDate)
                    )
                    // This replaces any earlier notice text each time a new end date arrives.
                    notifier.setMarkdown(title, context, getColorCompat(context, R.color.bt_warning))

                }
            },
            viewObserveString("ROADBLOCK_RESPITE.numberSwitch") {
                it?.let { s -> numberSwitch = s }
            },
            observeList("ROADBLOCK_RESPITE.selectInput", getString(R.string.T315), selectOptions),
            observeList("ROADBLOCK_RESPITE.useRespiteSelector", getFormattedString(R.string.T316, numberSwitch), respiteSelector)
        )
    }

}
