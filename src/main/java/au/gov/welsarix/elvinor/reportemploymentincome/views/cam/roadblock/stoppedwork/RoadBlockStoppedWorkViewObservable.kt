/*
 * Supplies the stopped-work screen with a fixed title, a coloured message and one option list. The
 * option list is driven by the ROADBLOCK_STOPPED_WORK.selectInput value through the inherited
 * option-list helper. The title and message are posted once, at construction.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.stoppedwork

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.app.core.resources.ids.ColorIds
import shared.app.core.resources.ids.StringIds
import app.shared.core.ui.text.MessageLiveData

class RoadBlockStoppedWorkViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * The label string is looked up each time this list is built and is passed to the helper along
     * with the inherited option list.
     */
    override fun getObservableIds(): List<String> =
            listOf(
                createOptionListObservable(
                        "ROADBLOCK_STOPPED_WORK.selectInput",
                        getStringResource(StringIds.stopped_work_select_label),
                        optionList
                )
        )

    /**
     * It has no initial value, so observers receive nothing until the title posted in init
     * arrives.
     */
    private val statusData: MutableLiveData<String> = MutableLiveData()
    val status: LiveData<String> = statusData

    val optionList3 = MessageLiveData()

    /**
     * This block runs after the property initializers above it, so statusData and optionList3
     * already exist when it posts to them.
     */
    init {
        statusData.postValue(getStringResource(StringIds.stopped_work_title))
        optionList3.postMessage(
                getStringResource(StringIds.stopped_work_message),
                context,
                ColorIds.message_color
        )
    }
}
