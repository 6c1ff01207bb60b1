/*
 * Drives the will-you-be-starting screen from two server keys, a select input and a display-info
 * flag, watched together through observeMap. On each update the callback shows or hides the info
 * message. When a select-input map is present, it also registers that map with the option list.
 * infoMessageFlag is the writable backing for infoMessageVisible, which the layout reads, and
 * selectList carries the markdown shown inside that message.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.willyoubestarting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class RoadBlockWillYouBeStartingViewObservable(
    viewModel: MiraVikIncomeViewModel,
    val context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * Receives markdown only when the flag is true. When the flag turns false the last text
     * remains, only hidden.
     */
    val selectList = DhsMarkdownMessageViewModel(viewModel.getMarkdownRenderer())
    /**
     * Starts false, so the message is hidden until the first update arrives.
     */
    val infoMessageFlag = MutableLiveData(false)
    val infoMessageVisible: LiveData<Boolean> = infoMessageFlag

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(
                hashMapOf(
                    FIELD_SELECT_INPUT to JSON_SELECT_INPUT,
                    FIELD_INFO_MESSAGE to JSON_DISPLAY_INFO_MESSAGE
                )
            ) {
                // A null map, a missing key or a non-Boolean value, such as the string "true", all
                // count as false.
                val displayedInfoMessage = (it?.get(FIELD_INFO_MESSAGE) as? Boolean) ?: false
                if (displayedInfoMessage) {
                    // The markdown is set before the flag is posted, so the text is in place when
                    // the message becomes visible.
                    selectList.setMarkdown(
                        getString(R.string.T339),
                        context,
                        getColorCompat(context, R.color.bt_info_color)
                    )
                    // postValue can be called off the main thread; the value lands later on the
                    // main thread, and rapid posts keep only the last.
                    infoMessageFlag.postValue(true)
                } else {
                    infoMessageFlag.postValue(false)
                }
                // The inner selectList here is the cast map, not the property. If the key is
                // absent or the cast gives null, observeSelectInput is skipped for this update.
                it?.get(FIELD_SELECT_INPUT)?.let { selectInput ->
                    SafeCasts.asMutableMap(selectInput)
                }?.let { selectList ->
                    observeSelectInput(
                        selectList,
                        getString(R.string.T338),
                        getOptionList()
                    )
                }
            }
        )
    }

    companion object {
        /**
         * JSON paths are the subscription name plus a suffix, such as
         * "ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START.selectInput", while the FIELD_ constants
         * are only the suffixes.
         */
        private const val SUBSCRIPTION_NAME = "ROADBLOCK_CONFIRM_EMPLOYMENT_WILL_YOU_START"
        private const val JSON_SELECT_INPUT = "$SUBSCRIPTION_NAME.selectInput"
        private const val FIELD_SELECT_INPUT = "selectInput"
        private const val JSON_DISPLAY_INFO_MESSAGE = "$SUBSCRIPTION_NAME.displayInfoMessage"
        private const val FIELD_INFO_MESSAGE = "displayInfoMessage"
    }
}
