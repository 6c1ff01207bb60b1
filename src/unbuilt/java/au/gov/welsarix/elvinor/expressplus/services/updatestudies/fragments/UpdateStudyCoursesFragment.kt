/*
 * Shows the user's current and future courses during a studies update, lets them confirm whether
 * the details are correct, and offers edit, undo, cease, remove and add actions for each course.
 * Course data comes from the base class through getCourses(). If none is held yet, it is fetched
 * with service.fetchStudies and stored with setCourses. CoursesAdapter reads
 * currentAndFutureCourses plus the current and future counts from that same object, and every
 * change is followed by a refresh of the list and of the add and check navigation icons. Child
 * screens report back through the "Updated" saved-state key, which can trigger a temporary
 * progress save. service is lateinit, so it must be assigned before the view is created or saved.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import app.databinding.UpdateStudyCoursesBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.context.NavigationActivity
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.navigation.Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.adapters.CourseViewHolder
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.AllowanceType
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CourseInformation
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CourseUpdate
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CourseUpdateType
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CoursesInformation
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.GsonUtils
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.InstitutionType
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.ParticipationStatus
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.StudiesResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.views.YesNoQuestion
import au.gov.welsarix.centrelinkexpressplus.R
import bolts.Task
import java.util.Date

class UpdateStudyCoursesFragment : BaseStudiesFragment() {

    /**
     * Assigned in onCreateView. binding, adapter and the two review identifiers are only valid
     * from that point on.
     */
    private lateinit var binding: UpdateStudyCoursesBinding
    private lateinit var adapter: CoursesAdapter
    /**
     * reviewId and reviewGuid come from the navigation arguments and are passed on to fetchStudies
     * and to the review screen.
     */
    private lateinit var reviewId: String
    private lateinit var reviewGuid: String

    /**
     * Set only by a successful loadStudies. When getCourses() already returns data, no fetch
     * happens and this stays null, so saveProgress then builds its request object from null.
     */
    private var studiesResponse: StudiesResponse? = null

    /**
     * Used by loadStudies and saveProgress. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var service: AddressValidationService

    /**
     * Starts disabled so the back button works normally. showAddCourseOverlay enables it and
     * hideOverlay disables it, so a back press only closes the overlay while it is showing.
     */
    private val _backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideOverlay()
        }
    }

    companion object {
        // Change to true to cause the current data to be serialized and reloaded on each save.
        internal var simulateSaveRestore = false
        /**
         * When true, saveProgress sends the request object to the service. When false, it only
         * logs the object as JSON.
         */
        internal var persistTemporaryProgress = true

        /**
         * Logs the text in pieces of at most 4000 characters. For example, a 9500-character
         * message is logged as 0..4000, 4000..8000 and 8000..9500. An empty string logs nothing.
         */
        private fun logLongMessage(longMessage: String) {
            val maxChunkSize = 4000

            var offset = 0
            while (offset < longMessage.length) {
                val end = minOf(offset + maxChunkSize, longMessage.length)
                val chunk = longMessage.substring(offset, end)
                DhsLogger.tag("CoursesFragment").debug(chunk)
                offset += maxChunkSize
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The navArgs delegate reads the fragment arguments, so the identifiers are copied again
        // each time the view is recreated.
        val args: UpdateCoursesArgs by navArgs()
        reviewId = args.reviewId
        reviewGuid = args.reviewGuid

        binding = UpdateStudyCoursesBinding.inflate(inflater, container, false)

        adapter = CoursesAdapter()

        // Tapping the dimmed overlay background dismisses it, just like the cancel option.
        binding.updateStudyCourseChangeOverlay.setOnClickListener { hideOverlay() }

        // Each option hides the overlay before navigating, so the overlay is not left visible when
        // the user comes back to this screen.
        binding.updateStudyOverlayFirstOption.setOnClickListener {
            hideOverlay()
            navigateToAddCourse()
        }

        binding.updateStudyOverlaySecondOption.setOnClickListener {
            hideOverlay()
            navController.navigate(R.id.courses_to_intent_to_study)
        }
        binding.optionsCancel.setOnClickListener {
            hideOverlay()
        }

        binding.actionBar.title.setText(R.string.update_studies_courses_title)
        binding.updateStudyCourses.adapter = adapter

        // Courses already held by the base class are shown at once. The network fetch only runs
        // when none exist yet.
        getCourses()?.let {
            onCoursesLoaded(it)
        } ?: run {
            loadStudies()
        }

        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and is not added twice after recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, _backPressedCallback)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-renders every row and recomputes the icons on each return to the foreground, because
        // course state can change while another screen is on top.
        adapter.notifyDataSetChanged()
        updateNavigationItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backStackEntry = navController.currentBackStackEntry
        // Child screens post an Int under "Updated". -1 means save progress and rebuild the list,
        // 0 means undo the update on the server study-intent course, and any other value is
        // ignored.
        val liveData = backStackEntry?.savedStateHandle?.getLiveData<Int?>("Updated")

        liveData?.observe(viewLifecycleOwner) {
            if (it != -1) {
                if (it == 0) {
                    getStudyIntentCourse()?.undoUpdate()
                }
            } else {
                saveProgress()
                adapter.updateCourses(getCourses())
            }
            // The key is reset to null once handled. LiveData delivers its current value to a new
            // observer, so without the reset the same result would be processed again when the
            // view is recreated. A null value goes into the first branch, matches neither case and
            // is not reset again.
            if (it != null) {
                backStackEntry.savedStateHandle.set<Int>("Updated", null)
            }
        }
    }

    override fun onNavigationItemSelected(item: Item): Boolean {
        super.onNavigationItemSelected(item)
        // Matches on the icon string. It returns true only for the add and check icons, and super
        // is called first either way.
        when (item.getIcon()) {
            getString(R.string.addIcon) -> {
                onAddIconClicked()
                return true
            }
            getString(R.string.checkIcon) -> {
                onCheckIconClicked()
                return true
            }
        }
        return false
    }

    override fun getNavigationResId() = R.xml.navigational_courses_list
    override fun getHelpResId() = R.raw.update_studies_help_courses

    /**
     * Lets the base class record the loaded data first, then rebinds the adapter from
     * getCourses().
     */
    override fun onCoursesLoaded(info: CoursesInformation) {
        super.onCoursesLoaded(info)
        adapter.updateCourses(getCourses())
    }

    /**
     * Marks the server study intent, if there is one, as ceased. It then opens the add-course
     * screen even when no intent course was found.
     */
    private fun ceaseCurrentIntent() {
        val studyIntentCourse = getStudyIntentCourse()
        if (studyIntentCourse != null) {
            ceaseStudy(studyIntentCourse)
        }
        navigateToAddCourse()
    }

    /**
     * The simulated round trip runs first so that the save works on the courses it reloads. The
     * temporary save is fire-and-forget: its outcome is only logged and never shown to the user.
     */
    private fun saveProgress() {
        if (simulateSaveRestore) {
            simulateSaveRestoreCycle()
        }

        if (persistTemporaryProgress) {
            DhsLogger.tag("CoursesFragment").debug("saving temporary progress")
            val obj = studiesResponse?.createObjectForRequest(getCourses(), true)

            service.saveTemporaryProgress(getSession(), obj).continueWith { task ->
                DhsLogger.tag("CoursesFragment").debug("save request finished. Problems? ${task.isFaulted}")
                null
            }
        } else {
            // simulateSaveRestoreCycle has already logged this request JSON, so it is not logged a
            // second time.
            if (simulateSaveRestore) {
                // Do not run this logic twice.
                return
            }
            DhsLogger.tag("CoursesFragment").debug("not actually saving progress")
            val obj = studiesResponse?.createObjectForRequest(getCourses(), true)
            val json = GsonUtils.getGson().toJson(obj)
            DhsLogger.tag("CoursesFragment").debug(json)
            DhsLogger.tag("CoursesFragment").debug("not actually saved progress")
        }
    }

    /**
     * Records a CEASE_STUDY update with OTHER for participation, allowance and institution and
     * three false flags. The update date comes from the session's system date, while uiDate is
     * today's device date in the display format.
     */
    private fun ceaseStudy(course: CourseInformation) {
        val session = getSession()

        course.updateWithDetails(CourseUpdate(CourseUpdateType.CEASE_STUDY, ParticipationStatus.OTHER, AllowanceType.OTHER, InstitutionType.OTHER, false, false, false, session.systemDateLong).apply {
            uiDate = UpdateStudyFormHelper.displayDateFormat.format(Date())
        })
    }

    private fun navigateToReview() {
        navController.navigate(UpdateCoursesDirections.coursesToReview(reviewId, reviewGuid))
    }

    private fun navigateToUpdateCourse(position: Int) {
        val args = UpdateCoursesDirections.coursesToUpdateCourse(CourseUpdateType.UPDATE_STUDY, position)
        navController.navigate(args)
    }

    private fun navigateToCeaseStudy(position: Int) {
        val args = UpdateCoursesDirections.coursesToUpdateCourse(CourseUpdateType.CEASE_STUDY, position)
        navController.navigate(args)
    }

    /**
     * editCurrent is true only when reopening the pending new course from onCourseClicked.
     */
    private fun navigateToAddCourse(editCurrent: Boolean = false) {
        val args = UpdateCoursesDirections.coursesToAddCourse(editCurrent)
        navController.navigate(args)
    }

    /**
     * areDetailsCorrect null counts as not incorrect, which gives save shown and add hidden. false
     * shows save only once a modification exists, and shows add only while no new course is in the
     * list. true shows save and hides add. The cast requires the host activity to be a
     * NavigationActivity.
     */
    private fun updateNavigationItems() {
        val areDetailsIncorrect = getCourses()?.areDetailsCorrect == false
        val canSave = if (areDetailsIncorrect) adapter.hasModifications() else true
        val canAdd = areDetailsIncorrect && !adapter.hasNewCourses()

        val addEvent = NavigationItemDisplayEvent(getString(R.string.addIcon), canAdd)
        val saveEvent = NavigationItemDisplayEvent(getString(R.string.checkIcon), canSave)

        (activity as NavigationActivity).apply {
            onEvent(addEvent)
            onEvent(saveEvent)
        }
    }

    /**
     * Confirming ceases the course and goes straight to the review screen, without returning to
     * the list.
     */
    private fun showRemoveIntentDialog(course: CourseInformation) {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.update_studies_remove_current_intent_title)
            .setMessage(R.string.update_studies_remove_current_intent_message)
            .setPositiveButton(R.string.update_studies_remove_current_intent_positive) { _, _ ->
                removeCourseAndRefresh(course)
            }
            .setNegativeButton(R.string.update_studies_remove_current_intent_negative, null)

        builder.show()
    }

    private fun removeCourseAndRefresh(course: CourseInformation) {
        ceaseStudy(course)
        adapter.notifyDataSetChanged()
        navigateToReview()
    }

    /**
     * Reached only when a new course exists alongside manually added courses. Cancelling leaves
     * both in place.
     */
    private fun showUndoNewCourseDialog(position: Int) {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.update_studies_remove_added_course_title)
            .setMessage(R.string.update_studies_confirm_undo_new_course)
            .setPositiveButton(R.string.update_studies_confirm_undo_new_course_positive) { _, _ ->
                undoNewCourseConfirmed(position)
            }
            .setNegativeButton(R.string.update_studies_remove_current_intent_negative, null)

        builder.show()
    }

    private fun undoNewCourseConfirmed(position: Int) {
        // All manually added courses are cleared before the row at position is removed. The
        // position indexes currentAndFutureCourses, the same list the adapter rows come from.
        getCourses()?.clearManuallyAddedCourses()
        getCourses()?.removeCurrentOrFutureCourse(position)
        adapter.updateCourses(getCourses())
        updateNavigationItems()
    }

    private fun showAddCourseOverlay() {
        binding.updateStudyCourseChangeOverlay.visibility = View.VISIBLE
        // The listener is cleared so that the GONE-on-end listener left by an earlier hideOverlay
        // does not fire at the end of this fade-in. ViewPropertyAnimator keeps its listener across
        // animations.
        binding.updateStudyCourseChangeOverlay.animate().setListener(null).alpha(1f).start()

        binding.updateStudyOverlayFirstOption.setText(R.string.update_studies_courses_overlay_add_course_full_details)
        binding.updateStudyOverlaySecondOption.setText(R.string.update_studies_courses_overlay_add_course_future)
        _backPressedCallback.isEnabled = true
    }

    private fun hideOverlay() {
        // The overlay fades out and is set to GONE when the animation ends, so it stops catching
        // taps. The back callback is disabled straight away, without waiting for the animation.
        binding.updateStudyCourseChangeOverlay.animate().alpha(0f).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.updateStudyCourseChangeOverlay.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        }).start()
        _backPressedCallback.isEnabled = false
    }

    private fun loadStudies() {
        showLoading()

        val crn = getSession().crn
        // The onSuccess step runs on the UI thread and is skipped if the fetch fails. Its error
        // then reaches continueWith, which always hides the loading indicator and, when the task
        // faulted, logs the error and calls handleLoadFailure.
        service.fetchStudies(getSession(), reviewId, reviewGuid, crn).onSuccess({ task ->
            studiesResponse = task.result as StudiesResponse?

            studiesResponse?.let {
                // Course dates are built against the session's system date rather than the device
                // clock.
                setCourses(it.createCoursesInformation(getSession().systemDateLong))
            }

            null
        }, Task.UI_THREAD_EXECUTOR)?.continueWith { task ->
            hideLoading()
            if (task.isFaulted) {
                DhsLogger.tag("STUDENTS").errorWithStack(task.getError(), "problem running task")
                AssessmentUtils.handleLoadFailure()
            }

            null
        }
    }

    /**
     * Only an explicit false counts. An unanswered (null) question does not, so course items stay
     * non-editable until the user picks an answer.
     */
    private fun areDetailsIncorrect(): Boolean {
        return getCourses()?.areDetailsCorrect == false
    }

    /**
     * A new course is reopened for editing as the pending new course. A course with updates opens
     * the update screen, and a local study intent opens the intent screen. Any other course does
     * nothing.
     */
    private fun onCourseClicked(course: CourseInformation, position: Int) {
        if (course.isNew()) {
            // This will be a new course. Make it the pending course and go to edit it.
            val newCourse = course.getNewCourseDetails()

            getCourses()?.setPendingNewCourse(newCourse)

            navigateToAddCourse(true)
        } else if (course.hasUpdates()) {
            navigateToUpdateCourse(position)
        } else if (course.isLocalStudyIntent()) {
            navController.navigate(R.id.courses_to_intent_to_study)
        }
    }

    /**
     * Returns the first current or future course flagged as a study intent from the server, or
     * null when there are no courses or none is flagged.
     */
    private fun getStudyIntentCourse(): CourseInformation? {
        val info = getCourses()
        if (info != null) {
            val courses = info.currentAndFutureCourses
            if (courses != null) {
                for (course in courses) {
                    if (course.isStudyIntentFromServer()) {
                        return course
                    }
                }
            }
        }
        return null
    }

    private fun confirmRemoveIntent(course: CourseInformation) {
        showRemoveIntentDialog(course)
    }

    /**
     * A new course is only removed at once when no manually added courses exist. Otherwise the
     * user must confirm through the undo dialog. Updates are undone before removal is considered,
     * so a course with updates is reverted rather than removed.
     */
    private fun handleCourseAction(course: CourseInformation, position: Int) {
        if (course.isNew() && getCourses()?.manuallyAddedCourses?.isNotEmpty() == true) {
            showUndoNewCourseDialog(position)
            return
        } else if (course.isNew()) {
            getCourses()?.clearManuallyAddedCourses()
        }

        if (course.hasUpdates()) {
            course.undoUpdate()
        } else if (course.isStudyIntention() || course.isNew()) {
            getCourses()?.removeCurrentOrFutureCourse(position)
            adapter.updateCourses(getCourses())
        }

        adapter.notifyDataSetChanged()
        updateNavigationItems()
    }

    private fun onAddIconClicked() {
        // With a study intention in the list, the server intent is ceased and the add screen opens
        // directly. Without one, the overlay offers full course details or a future course.
        if (adapter.hasStudyIntention()) {
            val course = getStudyIntentCourse()
            if (course != null) {
                ceaseStudy(course)
            }
            navigateToAddCourse()
        } else {
            showAddCourseOverlay()
        }
    }

    private fun onCheckIconClicked() {
        // An unanswered question blocks review and turns on the required error. false with no
        // modifications does nothing. Every other case goes to review.
        if (getCourses()?.areDetailsCorrect == null) {
            adapter.setErrorVisible()
            return
        }
        if (getCourses()?.areDetailsCorrect == false && !adapter.hasModifications()) {
            return
        }
        navigateToReview()
    }

    /**
     * Called from the yes/no question. It stores the answer, then redraws rows, because
     * editability and the question row depend on it.
     */
    private fun setDetailsCorrect(correct: Boolean) {
        getCourses()?.setAreDetailsCorrect(correct)
        adapter.notifyDataSetChanged()
        updateNavigationItems()
    }

    /**
     * Rows are the current and future courses in list order, followed by one yes/no question row
     * only while no course is modified. For example, 3 unmodified courses give a count of 4, with
     * the question at position 3. One modification gives 3 rows. Null courses give 0.
     */
    inner class CoursesAdapter : BaseAdapter() {

        /**
         * currentCount and futureCount decide where the section headers go. They are set only in
         * updateCourses.
         */
        private var currentCount = 0
        private var futureCount = 0
        private var courses: List<CourseInformation>? = null
        /**
         * Becomes true through setErrorVisible and false again once the user answers the question.
         */
        private var showError = false

        fun hasModifications(): Boolean {
            return courses?.any { it.isModification() } ?: false
        }

        fun hasStudyIntention(): Boolean {
            return courses?.any { it.isStudyIntention() } ?: false
        }

        @Suppress("NAME_SHADOWING")
        private fun createQuestionView(view: View?): View {
            val view = view
            if (view != null) {
                val question = view as YesNoQuestion
                if (showError) {
                    question.setError(R.string.update_studies_required)
                } else {
                    question.setError(null)
                }
                return view
            } else {
                val question = YesNoQuestion(context)
                val padding = resources.getDimensionPixelSize(R.dimen.update_studies_courses_padding)
                question.setPadding(padding, padding, padding, padding)
                question.setQuestion(getString(R.string.update_studies_courses_are_details_correct))
                question.setListener { value ->
                    showError = false
                    setDetailsCorrect(value)
                }
                if (showError) {
                    question.setError(R.string.update_studies_required)
                } else {
                    question.setError(null)
                }
                question.setValue(getCourses()?.areDetailsCorrect)
                return question
            }
        }

        override fun getCount(): Int {
            return if (courses != null) courses!!.size + if (!hasModifications()) 1 else 0 else 0
        }

        override fun getItem(position: Int): CourseInformation? {
            return if (courses != null) courses!![position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            // Any position at or past the course list size is the question row, view type 1. Type
            // 0 rows are courses.
            return if (position >= (courses?.size ?: 0)) 1 else 0
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            return if (getItemViewType(position) == 1) createQuestionView(view) else bindCourseView(position, view, parent)
        }

        override fun getViewTypeCount(): Int {
            return 2
        }

        fun hasNewCourses(): Boolean {
            return courses?.any { it.isNew() } ?: false
        }


        private fun bindCourseView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: CourseViewHolder
            // The holder is stored in the view tag so recycled rows skip inflation and callback
            // setup.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.list_view_item_course, parent, false)
                holder = CourseViewHolder(
                    view,
                    CourseViewHolder.CourseBinder(
                        { pos -> adapter.getItem(pos) },
                        object : CourseViewHolder.CourseActionCallbacks {
                            // Both button callbacks check the same predicates in the same order:
                            // modification first, then study intention, then everything else.
                            override fun onCourseButtonClicked(position: Int, course: CourseInformation) {
                                if (course.isModification()) {
                                    handleCourseAction(course, position)
                                } else if (course.isStudyIntention()) {
                                    ceaseCurrentIntent()
                                } else {
                                    navigateToUpdateCourse(position)
                                }
                            }

                            override fun onCourseSecondaryClicked(position: Int, course: CourseInformation) {
                                if (course.isModification()) {
                                    onCourseClicked(course, position)
                                } else if (course.isStudyIntention()) {
                                    confirmRemoveIntent(course)
                                } else {
                                    navigateToCeaseStudy(position)
                                }
                            }

                            // Both edit checks need the details to be marked incorrect and the
                            // course to allow changes.
                            override fun canEditCourseItem(course: CourseInformation): Boolean {
                                return areDetailsIncorrect() && course.canMakeChanges()
                            }

                            override fun canEditCourse(course: CourseInformation): Boolean {
                                return areDetailsIncorrect() && course.canMakeChanges()
                            }

                            override fun getUndoOrUpdateLabel(course: CourseInformation): Int {
                                return when {
                                    course.isModification() -> R.string.update_studies_courses_button_undo
                                    course.isStudyIntentFromServer() -> R.string.update_studies_courses_button_update_intention
                                    else -> R.string.update_studies_courses_button_update
                                }
                            }

                            override fun getCourseButtonLabel(course: CourseInformation): Int {
                                return when {
                                    course.isModification() -> R.string.update_studies_courses_button_edit
                                    course.isStudyIntentFromServer() -> R.string.update_studies_courses_button_remove
                                    else -> R.string.update_studies_courses_button_cease
                                }
                            }
                        }
                    )
                )
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as CourseViewHolder
            }
            // Currently always show a section header for the first row.
            if (position == 0 && (currentCount > 0 || futureCount == 0)) {
                holder.bind(getItem(position), position, true, R.string.update_studies_courses_current_study)
            } else if (futureCount > 0 && position == currentCount) {
                holder.bind(getItem(position), position, true, R.string.update_studies_courses_future_study)
            } else {
                holder.bind(getItem(position), position, false, -1)
            }
            return view
        }



        /**
         * A null argument empties the list and zeroes both counts. The icons are recomputed before
         * the list redraws.
         */
        fun updateCourses(courses: CoursesInformation?) {
            this.courses = courses?.currentAndFutureCourses
            this.currentCount = courses?.currentCourses?.size ?: 0
            this.futureCount = courses?.futureCourses?.size ?: 0

            updateNavigationItems()
            notifyDataSetChanged()
        }

        fun setErrorVisible() {
            this.showError = true
            notifyDataSetChanged()
        }
    }

    /**
     * Turns the request object into JSON, parses it back as a StudiesResponse, rebuilds and stores
     * the courses, and logs whether rebuilding the request gives the same JSON. studiesResponse
     * itself is not replaced. Any exception is logged and shown as a toast instead of being
     * thrown.
     */
    private fun simulateSaveRestoreCycle() {
        try {
            // Save current state
            val response = studiesResponse?.createObjectForRequest(getCourses(), true)
            val gson = GsonUtils.getGson()
            val json = gson.toJson(response)

            DhsLogger.tag("CoursesFragment").debug("simulating save/restore: first request json:")
            DhsLogger.tag("CoursesFragment").debug(json)


            // And restore it as a response.
            val restoredResponse = gson.fromJson(json, StudiesResponse::class.java)
            val restoredCourses = restoredResponse.createCoursesInformation(getSession().systemDateLong)

            setCourses(restoredCourses)

            val newJson = gson.toJson(restoredResponse.createObjectForRequest(getCourses(), true))
            if (newJson == json) {
                DhsLogger.tag("CoursesFragment").debug("simulating save/restore: same request json produced!")
            } else {
                DhsLogger.tag("CoursesFragment").verbose("simulating save/restore: request json is different")
                DhsLogger.tag("CoursesFragment").debug(newJson)
            }

            // originalResponse is set to null only for the serialization, so the logged course
            // JSON leaves it out, and is restored right after.
            val originalRestored = getCourses()?.originalResponse

            getCourses()?.originalResponse = null
            var courseJson = gson.toJson(getCourses())

            getCourses()?.originalResponse = originalRestored

            DhsLogger.tag("CoursesFragment").verbose("simulating save/restore: currentAndFutureCourses json")
            logLongMessage(courseJson)

        } catch (e: Exception) {
            DhsLogger.tag("CoursesFragment").errorWithStack(e, "failed to save and restore")
            Toast.makeText(activity, "Crash on save&restore", Toast.LENGTH_LONG).show()
        }

    }
}
