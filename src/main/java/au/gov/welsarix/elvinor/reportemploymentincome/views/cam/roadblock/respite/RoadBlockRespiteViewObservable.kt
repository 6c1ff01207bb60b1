/*
 * Collects the respite road block's reporting period, a number switch and two selection inputs
 * from the model. Start and end dates are cached in fields. When the end date arrives, a detail
 * message with the formatted range is posted through dialogHelper using the message style resolved
 * from the context. The selectInput options fill the inherited optionList, while the
 * useRespiteSelector options fill optionHolder under a title that includes numberSwitch.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.respite

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.DialogTypes
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import app.shared.core.ui.text.MessageLiveData

class RoadBlockRespiteViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    val appContext: Context = context

    /**
     * Holds the useRespiteSelector options; optionList holds the selectInput ones.
     */
    val optionHolder = IndexListOptionState()

    val dialogHelper = MessageLiveData()

    var startDate = ""
    var endDate = ""
    /**
     * Default kept until the model supplies ROADBLOCK_RESPITE.numberSwitch.
     */
    var numberSwitch = "7"

    /**
     * All arguments, including the useRespiteSelector title formatted with numberSwitch, are
     * evaluated once when this list is built, so a later numberSwitch update does not change that
     * title.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                viewObserveString("ROADBLOCK_RESPITE.reportingPeriodStartDate") {
                    if(it != null) {
                        // A null value keeps the previous start date; storing it posts no message.
                        startDate = it
                    }
                },
                viewObserveString("ROADBLOCK_RESPITE.reportingPeriodEndDate") {
                    if(it != null) {
                        endDate = it
                        // Formats with whatever startDate holds now, so an end date delivered
                        // before any start date is shown with an empty start.
                        dialogHelper.postMessage(
                                formatResource(StringIds.roadBlockRespiteReportEndDetail,
                                        formatMixedDateRange(startDate, endDate)), appContext,
                                ContextUtils.getResourceValue(appContext, DialogTypes.messageStyle))
                    }
                },
                viewObserveString("ROADBLOCK_RESPITE.numberSwitch") {
                    if(it != null) {
                        numberSwitch = it
                    }
                },
                createOptionListObservable("ROADBLOCK_RESPITE.selectInput",
                        getStringResource(StringIds.roadBlockRespiteOptionsTitle),
                        optionList),
                createOptionListObservable("ROADBLOCK_RESPITE.useRespiteSelector", formatResource(StringIds.roadBlockRespiteUseRespiteTitle, numberSwitch), optionHolder))
    }
}
