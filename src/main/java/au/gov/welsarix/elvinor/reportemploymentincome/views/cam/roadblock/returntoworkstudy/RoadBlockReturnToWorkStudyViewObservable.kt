/*
 * Fills the return-to-work-or-study screen from two values that the view model publishes under
 * ROADBLOCK_RETURN_TO_WORK_STUDY. Each time the observed map changes, the displayWork flag picks
 * between the work and the study wording for the title, the message and the selection label. The
 * selectInput JSON is turned into a map and passed with the label to updateDateModel, which fills
 * the inherited option list. The title goes out through the read-only status LiveData that the
 * fragment observes.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.returntoworkstudy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.app.core.resources.ids.ColorIds
import shared.app.core.resources.ids.StringIds
import shared.mobile.core.ui.json.JsonUtils
import app.shared.core.ui.text.MessageLiveData

class RoadBlockReturnToWorkStudyViewObservable(
        viewModel: MiraVikIncomeViewModel,
        val appContext: Context
) : AbstractOptionListViewObservable(viewModel, appContext) {

    override fun getObservableIds(): List<String> = listOf(
                observeMap(
                        hashMapOf(
                                "displayWork" to "ROADBLOCK_RETURN_TO_WORK_STUDY.displayWork",
                                "selectInput" to "ROADBLOCK_RETURN_TO_WORK_STUDY.selectInput"
                        )
                ) {
                    // displayWork chooses between the work and the study wording
                    val displayWork = it?.get("displayWork") as? Boolean ?: return@observeMap
                    // postValue hands the value over asynchronously, so observers see it on a
                    // later main-thread pass, not within this call.
                    statusData.postValue(if (displayWork) getStringResource(StringIds.return_to_work_title)
                    else getStringResource(StringIds.return_to_study_title))

                    optionList2.postMessage(
                            if (displayWork) getStringResource(StringIds.return_to_work_message)
                            else getStringResource(StringIds.return_to_study_message),
                            appContext,
                            ColorIds.message_color
                    )

                    // A missing selectInput, or JSON that JsonUtils.toMap maps to null, skips the
                    // option update while the title and message still change.
                    it?.get("selectInput")?.let { json ->
                        JsonUtils.toMap(json)?.let { map ->
                            updateDateModel(
                                    map,
                                    if (displayWork)
                                        getStringResource(StringIds.return_to_work_select_label)
                                    else getStringResource(StringIds.return_to_study_select_label),
                                    optionList
                            )
                        }
                    }
                }
        )

    /**
     * It starts as an empty string so observers always receive a non-null value.
     */
    private val statusData: MutableLiveData<String> = MutableLiveData("")
    /**
     * It exposes only the read-only type, so only this class can change the title.
     */
    val status: LiveData<String> = statusData

    /**
     * Holds the coloured message text that the layout binds to.
     */
    val optionList2 = MessageLiveData()
}
