/*
 * Drives the return-to-work-or-study roadblock from two keys that are observed together as one
 * map. When displayWork arrives as a Boolean, that single flag chooses four texts: the heading
 * (T340 or T341), the info notice (T344 or T345) and the option-list title (T342 or T343). The
 * heading goes out through LiveData for the fragment to apply. The options come from the
 * selectInput entry and fill selectOptions.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.returntoworkstudy

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class RoadBlockReturnToWorkStudyViewObservable(
    viewModel: MiraVikIncomeViewModel,
    val context: Context
): AbstractOptionListViewObservable(viewModel, context) {

    /**
     * The heading is seeded with an empty string so observers always receive a non-null value.
     */
    private val mutableHeading = MutableLiveData("")
    val heading: LiveData<String> = mutableHeading
    val notifier = DhsMarkdownMessageViewModel(viewModel.messageResources)

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    "displayWork" to "ROADBLOCK_RETURN_TO_WORK_STUDY.displayWork",
                    "selectInput" to "ROADBLOCK_RETURN_TO_WORK_STUDY.selectInput"
                )
            ) { map ->
                // Heading, notice and option title all depend on whether work is displayed
                val displayWork = map?.get("displayWork") as? Boolean ?: return@observeMap
                // postValue hands the value to the main thread, so the fragment sees it on a later
                // frame rather than immediately.
                mutableHeading.postValue(
                    if (displayWork) {
                        getString(R.string.T340)
                    } else {
                        getString(R.string.T341)
                    }
                )
                notifier.setMarkdown(
                    getString(if (displayWork) R.string.T344 else R.string.T345),
                    context = context,
                    color = getColorCompat(context, R.color.bt_info_color)
                )
                // If selectInput is absent, or SafeCasts.asStringMap yields null, no option list
                // is built for this update.
                map["selectInput"]?.let { SafeCasts.asStringMap(it) }?.also {
                    observeMapList(
                        selectList = it,
                        title = getString(if (displayWork) R.string.T342 else R.string.T343),
                        options = selectOptions
                    )
                }

            }
        )
    }


}
