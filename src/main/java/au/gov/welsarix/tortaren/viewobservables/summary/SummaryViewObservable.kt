/*
 * Binds the script-side summary data to the Android views: three markdown message boxes, two
 * course lists with their adapters and visibility flags, and two buttons. getInitialObservables
 * starts every observer and returns the list of their ids. Each course list travels through its
 * own SingleSubject into its CoursesAdapter, and its callback sets that list's visibility flag.
 */
package au.gov.welsarix.tortaren.viewobservables.summary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.core.data.models.Course as CourseCardItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.adapters.CoursesAdapter
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import io.reactivex.subjects.SingleSubject

class SummaryViewObservable(lifecycleOwner: LifecycleOwner,
                            tortaRenViewModel: TortaRenViewModel,
                            val context: Context) : AbstractTortaRenViewObservable(tortaRenViewModel) {
    val firstMessageBox = MessageLiveData()
    val secondMessageBox = MessageLiveData()
    val thirdMessageBox = MessageLiveData()

    // Only the first three message boxes of the observed list are shown
    fun observeMessageBoxes(jsPropertyToObserve: String): String {
        // A null list updates nothing. A list shorter than three leaves the remaining boxes with
        // whatever they last showed, because they are never cleared.
        return viewObserve(jsPropertyToObserve, deepOption) { list: List<Map<String, Any>>? ->
            list?.forEachIndexed { index, json ->
                when (index) {
                    0 -> updateMarkDownMsgBox(json, firstMessageBox, context)
                    1 -> updateMarkDownMsgBox(json, secondMessageBox, context)
                    2 -> updateMarkDownMsgBox(json, thirdMessageBox, context)
                }
            }
        }
    }

    /**
     * The subject must be declared above its adapter. Kotlin runs property initializers in order,
     * so the adapter would otherwise receive null. An RxJava SingleSubject succeeds at most once,
     * so only the first list it receives reaches it.
     */
    private val currentCoursesSubject: SingleSubject<List<CourseCardItem>> = SingleSubject.create()
    val currentCoursesAdapter = CoursesAdapter(lifecycleOwner, currentCoursesSubject)

    private val futureCoursesSubject: SingleSubject<List<CourseCardItem>> = SingleSubject.create()
    val futureCoursesAdapter = CoursesAdapter(lifecycleOwner, futureCoursesSubject)

    val addCourseButton = ActionHandler()
    val viewPreviousCoursesButton = ActionHandler()

    /**
     * The backing field is private and mutable, and it is exposed read-only below. postValue may
     * be called off the main thread and delivers the value later on the main thread.
     */
    private val currentCoursesVisibleData = MutableLiveData<Boolean>()
    val currentCoursesVisibility: LiveData<Boolean> = currentCoursesVisibleData

    private val futureCoursesVisibleData = MutableLiveData<Boolean>()
    val futureCoursesVisibility: LiveData<Boolean> = futureCoursesVisibleData

    /**
     * The flag is true only when the callback's value is 0. For example, 0 posts true and 3 posts
     * false.
     */
    override fun getInitialObservables(): List<String> {
        return listOf(
            observeMessageBoxes("messageBoxes"),
            viewObserveCourses("currentCourses", currentCoursesSubject) { position ->
                currentCoursesVisibleData.postValue(position == 0)
            },
            viewObserveCourses("futureCourses", futureCoursesSubject) { position ->
                futureCoursesVisibleData.postValue(position == 0)
            },
            viewObserveButtonDispatchAction("addCourseButton", addCourseButton),
            viewObserveButtonDispatchAction("viewPreviousCoursesButton", viewPreviousCoursesButton)
        )
    }
}
