/*
 * Exposes the current course's detail rows and an edit button to the view. The script's
 * courseDetailsList is observed into a private MutableLiveData, and the view reads it only through
 * the read-only courseDetailsLive.
 */
package au.gov.welsarix.tortaren.viewobservables.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
class CurrentCourseViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * Kept private so outside code can only read the rows, through courseDetailsLive, which is
     * this same object typed as LiveData.
     */
    private val courseDetailsList = MutableLiveData<List<LabelTextItem>>()
    val courseDetailsLive: LiveData<List<LabelTextItem>> = courseDetailsList

    val editButton = ActionHandler()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveLabeledTextListWithLiveData("courseDetailsList", courseDetailsList),
            viewObserveButtonDispatchAction("editButton", editButton)
        )
    }
}
