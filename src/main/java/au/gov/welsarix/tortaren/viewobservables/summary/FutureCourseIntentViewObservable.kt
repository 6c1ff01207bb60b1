/*
 * Binds a future-course intent card. The headerTitle and headerSubtitle strings are observed into
 * private MutableLiveData fields that are exposed as read-only LiveData. Three buttons, for
 * editing the start date, adding course details and removing the course, are each tied to the
 * script property of the same name.
 */
package au.gov.welsarix.tortaren.viewobservables.summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
class FutureCourseIntentViewObservable(tortaRenViewModel: TortaRenViewModel) : AbstractTortaRenViewObservable(tortaRenViewModel) {

    /**
     * Each private MutableLiveData is paired with a public LiveData view of the same instance, so
     * the view can observe the header text but not set it.
     */
    private val headerTitle = MutableLiveData<String>()
    val headerTitleLive: LiveData<String> = headerTitle
    private val headerSubtitle = MutableLiveData<String>()
    val headerSubtitleLive: LiveData<String> = headerSubtitle
    val editStartDateButton = ActionHandler()
    val addCourseDetailsButton = ActionHandler()
    val removeCourseButton = ActionHandler()

    override fun getInitialObservables(): List<String> {
        // Five registrations: the two header strings first, then the three buttons.
        return listOf(
            viewObserveString("headerTitle", headerTitle),
            viewObserveString("headerSubtitle", headerSubtitle),
            viewObserveButtonDispatchAction("editStartDateButton", editStartDateButton),
            viewObserveButtonDispatchAction("addCourseDetailsButton", addCourseDetailsButton),
            viewObserveButtonDispatchAction("removeCourseButton", removeCourseButton)
        )
    }
}
