/*
 * Gives every update-studies screen access to one UpdateStudiesViewModel scoped to the activity,
 * so all screens in that activity read and write the same session and courses LiveData. onCreate
 * builds the screen navigator, applies the subclass's navigationResId as menu items and subscribes
 * onCoursesLoaded to courses. Any screen's postCourses call reaches every screen observing that
 * LiveData. Progress is not drawn here: showProgress and hideProgress post ProgressEvents on the
 * shared event bus.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.core.lib.feature.studies.update.lifecycle.ScreenNavController
import au.gov.welsarix.elvinor.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.library.updatestudies.model.CoursesInformation
import au.gov.welsarix.centrelinkexpressplus.R
import viewmodel.UpdateStudiesViewModel

/**
 * Base fragment for the update studies screens. Shares the activity-scoped view model
 * that holds the session and the courses information.
 */
abstract class UpdateStudyFragment : BaseFragment2() {
    private val viewModelLazy = activityViewModels<UpdateStudiesViewModel>()
    lateinit var navController: ScreenNavController
    val session2: Session
        get() {
            // Throws if the session was never stored in the view model, so this may only be read
            // after the session has been set there.
            return this.viewModel.session ?: throw NullPointerException("viewModel.session is null")
        }

    /**
     * Read in onCreate, so subclasses must supply it by the time the fragment is created.
     */
    abstract val navigationResId: Int

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.navController = ScreenNavController(this.requireActivity())
        this.setMenuItems(this.navigationResId)
        // The fragment is the lifecycle owner, so onCoursesLoaded fires only while this screen is
        // active; a screen created after a post still receives the latest value.
        this.viewModel
            .courses
            .observe(
                this,
                this::onCoursesLoaded
            )
    }

    open fun onCoursesLoaded(courses : CoursesInformation) {
    }

    fun postCourses(value : CoursesInformation?) {
        // postValue hands the value to the main thread later. Several posts made before it runs
        // keep only the last one.
        this.viewModel
            .courses
            .postValue(value)
    }

    open val helpResId: Int = 0

    val viewModel: UpdateStudiesViewModel
        get() {
            return this.viewModelLazy.value
        }

    fun showProgress() {
        EventBusManager.getInstance()
            .getEventBus()
            .post(
                ProgressEvent(
                    true,
                    this@UpdateStudyFragment.getString(R.string.Processing)
                )
            )
    }

    fun hideProgress() {
        EventBusManager.getInstance()
            .getEventBus()
            .post(
                ProgressEvent(
                    false,
                    null
                )
            )
    }

    val coursesInformation: CoursesInformation?
        get() {
            // Holds null until the first posted value has been delivered.
            return this.viewModel
                .courses
                .value
        }
}
