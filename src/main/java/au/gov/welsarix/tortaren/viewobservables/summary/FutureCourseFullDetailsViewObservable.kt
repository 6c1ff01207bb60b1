/*
 * Same shape as the current-course binding with a remove button added. Detail rows from
 * courseDetailsList flow into private LiveData that the view reads as courseDetailsLive. The edit
 * and remove buttons are each bound to the script property of the same name.
 */
package au.gov.welsarix.tortaren.viewobservables.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
class FutureCourseFullDetailsViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * Written through the helper registered in getInitialObservables and exposed read-only, so the
     * view cannot post rows itself.
     */
    private val courseDetailsList = MutableLiveData<List<LabelTextItem>>()
    val courseDetailsLive: LiveData<List<LabelTextItem>> = courseDetailsList
    val editButton = ActionHandler()
    val removeButton = ActionHandler()

    override fun getInitialObservables(): List<String> {
        return listOf(
            viewObserveLabeledTextListWithLiveData("courseDetailsList", courseDetailsList),
            viewObserveButtonDispatchAction("editButton", editButton),
            viewObserveButtonDispatchAction("removeButton", removeButton)
        )
    }
}
