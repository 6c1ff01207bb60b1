/*
 * Shows a list where the user says, for each previous course at the study level of the pending new
 * course, whether it was completed, followed by any manually added courses. onCreateView builds
 * PreviousCoursesAdapter from coursesInformation. It then adds either a header prompt or, for YAL
 * and AUS allowances with no previous courses, a yes/no footer. The adapter keeps each row's
 * answer and error in arrays indexed by adapter position, and allAnswered gates
 * confirmPendingCourse, which adopts the pending course and pops back. Toolbar items route through
 * onItemSelected: the check icon confirms, and the add icon opens the add-study screen with index
 * -1.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.PreviousStudyListBinding
import app.core.lib.feature.studies.update.YesNoViewIds
import au.gov.welsarix.elvinor.common.events.NavigationItemDisplayEvent
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion
import au.gov.welsarix.centrelinkexpressplus.R
import viewholders.CourseViewHolder
import viewholders.CourseViewHolder.CourseActionCallbacks
import viewholders.CourseViewHolder.CourseBinder
import viewholders.CourseViewHolder.CourseProvider

/**
 * Relies on coursesInformation and navController from UpdateStudyFragment; with no course
 * information or no pending new course, the list gets no adapter.
 */
class PreviousStudyFragment : UpdateStudyFragment() {

    /**
     * Set in onCreateView before populateList runs; lateinit makes any earlier read throw.
     */
    private lateinit var binding: PreviousStudyListBinding
    /**
     * Stays null when there is no course information or no pending new course; isComplete then
     * reports false and onResume skips its refresh.
     */
    private var adapter: PreviousCoursesAdapter? = null

    override val helpResId: Int
        get() = R.raw.update_studies_help_add

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here, since the fragment framework attaches the returned
        // root view itself.
        binding = PreviousStudyListBinding.inflate(inflater, container, false)

        binding.actionBar.titleView.setText(R.string.previous_studies_title)

        populateList()

        return binding.root
    }

    private fun populateList() {
        coursesInformation?.let {
            // Without a pending new course there is no study level to filter by, so no adapter is
            // built.
            val pendingCourse = it.pendingNewCourse ?: return
            val levelCode = pendingCourse.courseDetails.studyLevelCode

            val previousCoursesForLevel = it.getPreviousCoursesForLevelCode(levelCode)
            val manuallyAddedCourses = it.manuallyAddedCourses

            adapter = PreviousCoursesAdapter(previousCoursesForLevel)
            binding.previousCoursesList.adapter = adapter

            // Runs after the adapter is set; which decoration is added depends on whether any
            // previous course matched the level.
            populateHeadersAndFooters(previousCoursesForLevel)

            // Joins the course information's manual list and the pending course's own list, in
            // that order, into one section: 2 and 1 entries give 3 manual rows after the section
            // header.
            adapter?.setManualCourses(manuallyAddedCourses, pendingCourse.manuallyAddedCourses)
        }
    }


    private fun populateHeadersAndFooters(previousCoursesForLevel: List<CourseInformation>) {
        val padding = resources.getDimensionPixelSize(R.dimen.update_studies_courses_padding)

        if (previousCoursesForLevel.isEmpty()) {
            // No previous courses
            val hasManualCourses = coursesInformation?.manuallyAddedCourses?.isNotEmpty() ?: false

            // Prompt for added courses
            if (coursesInformation?.allowanceType === AllowanceType.YAL) {
                // YAL
                val footer = YesNoQuestion(binding.previousCoursesList.context)
                footer.setQuestion(getString(R.string.previous_studies_already_attempted_prompt))
                footer.setPadding(padding, padding, padding, padding)
                footer.setListener(ChoiceListener())
                // Preselects yes when courses were already added manually, so the footer agrees
                // with the manual rows already listed.
                if (hasManualCourses) {
                    footer.setValue(true)
                }
                binding.previousCoursesList.addFooterView(footer)
            } else if (coursesInformation?.allowanceType === AllowanceType.AUS) {
                val footer = YesNoQuestion(binding.previousCoursesList.context)
                footer.setQuestion(getString(R.string.previous_studies_previous_study_10years_prompt))
                footer.setPadding(padding, padding, padding, padding)
                footer.setListener(ChoiceListener())
                if (hasManualCourses) {
                    footer.setValue(true)
                }
                binding.previousCoursesList.addFooterView(footer)
            }
            // Other allowance types do not require additional footer information.
        } else {
            // Added above the adapter rows, so it does not shift the adapter positions used for
            // answers and errors.
            val header = TextView(binding.previousCoursesList.context)
            header.setPadding(padding, padding, padding, padding)
            header.setText(R.string.previous_studies_correct_info_prompt)
            binding.previousCoursesList.addHeaderView(header)

            // Show the add icon once the list has been populated.
            binding.previousCoursesList.post { setAddIconVisible(true) }
        }
    }

    override fun onResume() {
        super.onResume()
        // A study added or edited on its own screen shows on coming back.
        coursesInformation?.let { info ->
            info.pendingNewCourse?.let { adapter?.setManualCourses(info.manuallyAddedCourses, it.manuallyAddedCourses) }
        }
    }

    /**
     * Does nothing while any previous course is unanswered; the isComplete check has already
     * flagged that row for display.
     */
    fun confirmPendingCourse() {
        if (isComplete) {
            coursesInformation?.adoptPendingCourse()
            navController.popBackStack()
        }
    }

    /**
     * Reading this has a side effect: allAnswered flags the first unanswered course and refreshes
     * the list. It is true when no previous course matched, since there is nothing to answer.
     */
    val isComplete: Boolean
        get() = adapter != null && adapter!!.allAnswered()


    fun openNewStudy() {
        // -1 is passed as the manual course index for a new study, unlike the non-negative index
        // sent by the edit action.
        navigateToAddStudy(-1)
    }

    /**
     * The index travels as the argument of the toAddPreviousStudy action.
     */
    private fun navigateToAddStudy(manualCourseIndex: Int) {
        val action = PreviousStudyFragmentDirections.toAddPreviousStudy(
                manualCourseIndex)
        navController.navigate(action)
    }

    override val navigationResId: Int
        get() = R.xml.navigational_previous_studies

    /**
     * Shows or hides the add icon.
     */
    fun setAddIconVisible(isVisible: Boolean) {
        val event = NavigationItemDisplayEvent(getString(R.string.addIcon), isVisible)
        // If the activity has no NavigationPager with that id, the safe call makes this do
        // nothing.
        requireActivity().findViewById<NavigationPager>(YesNoViewIds.navigationPager)?.setItemVisible(event.icon, event.isShow)
    }

    override fun onItemSelected(item: Item): Boolean {
        // The check icon is consumed here, returning true without reaching the superclass.
        if (getString(R.string.checkIcon) == item.icon) {
            confirmPendingCourse()
            return true
        }
        // The add icon opens the add screen but still falls through, so the result comes from
        // super.onItemSelected.
        if (getString(R.string.addIcon) == item.icon) {
            openNewStudy()
        }
        return super.onItemSelected(item)
    }

    /**
     * Adapter for previous courses.
     */
    internal inner class PreviousCoursesAdapter(val courses: List<CourseInformation>) : BaseAdapter() {

        /**
         * Previous courses occupy positions 0 to courses.size - 1, so adapter position equals the
         * index here; null means not answered yet.
         */
        val answers: Array<Boolean?> = arrayOfNulls(courses.size)
        /**
         * true marks a row that allAnswered found unanswered; the row shows the required message
         * until an answer sets it back to false.
         */
        val errors: Array<Boolean?> = arrayOfNulls(courses.size)
        /**
         * Filled with copies of the passed lists' elements, so removing from it leaves the course
         * information's lists unchanged.
         */
        val manualCourses = ArrayList<CourseInformation>()

        override fun getCount(): Int {
            // Layout is previous courses, then one header row only if manual courses exist, then
            // the manual courses: 2 previous and 3 manual give 2 + 1 + 3 = 6 rows, with the header
            // at position 2.
            return courses.size + (if (manualCourses.size > 0) 1 else 0) + manualCourses.size
        }

        override fun getItem(position: Int): CourseInformation? {
            if (position < courses.size) {
                return courses[position]
            }
            // Positions past the header map back into manualCourses: with 2 previous courses,
            // position 4 gives index 4 - 2 - 1 = 1. The header position itself returns null.
            return if (position > courses.size) {
                val index = position - courses.size - 1 // 1 for header
                manualCourses[index]
            } else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Uses the same position split as getItem, so the row kind and the item always agree.
         */
        override fun getItemViewType(position: Int): Int {
            if (position < courses.size) {
                return TYPE_PREVIOUS
            }
            return if (position > courses.size) {
                TYPE_MANUAL
            } else {
                TYPE_HEADER
            }

        }

        /**
         * Covers the three TYPE_ constants, so the list only recycles a row into a view of the
         * same kind, which keeps the tag casts below valid.
         */
        override fun getViewTypeCount(): Int {
            return 3
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return when (getItemViewType(position)) {
                TYPE_PREVIOUS -> getPreviousCourseView(position, convertView, parent)
                TYPE_MANUAL -> getManualCourseView(position, convertView, parent)
                else -> getManualHeaderView(convertView, parent)
            }
        }

        private fun getPreviousCourseView(position: Int, convertView: View?, parent: ViewGroup): View {
            val course = getItem(position)
            val view: View
            val holder: PreviousCourseViewHolder
            // A fresh view gets its holder stored as the tag; a recycled view of this type already
            // carries one.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.list_view_item_course, parent, false)
                holder = PreviousCourseViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as PreviousCourseViewHolder
            }

            if (course != null) {
                // The adapter position is passed so the holder can index answers and errors.
                holder.bind(course, position, false, -1)
            }

            return view
        }

        private fun getManualHeaderView(convertView: View?, parent: ViewGroup): View {
            // The header text never changes, so a recycled header is returned as is.
            if (convertView != null) {
                return convertView
            }
            val header = TextView(parent.context)
            header.setText(R.string.previous_studies_manual_courses_title)
            val padding = resources.getDimensionPixelSize(R.dimen.update_studies_previous_studies_large_padding)
            header.setPadding(padding, padding, padding, padding)
            return header
        }

        private fun getManualCourseView(position: Int, convertView: View?, parent: ViewGroup): View {
            val course = getItem(position)
            val view: View
            val holder: ManualCourseViewHolder
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.list_view_item_course, parent, false)
                holder = ManualCourseViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ManualCourseViewHolder
            }

            if (course != null) {
                holder.bind(course, position, false, -1)
            }

            return view
        }

        /**
         * Set one or more list of manually added courses.
         */
        internal fun setManualCourses(vararg courseLists: List<CourseInformation>) {
            // Cleared first, so repeated calls such as the one from onResume replace the section
            // rather than appending duplicates.
            manualCourses.clear()
            for (course in courseLists) {
                manualCourses.addAll(course)
            }
            // Recomputes the count, which also adds or drops the manual header row.
            notifyDataSetChanged()
        }

        /**
         * Remove a previously added manual course.
         *
         * @param course - course to remove
         */
        fun removeManualCourse(course: CourseInformation) {
            // Removes only the first equal entry from the adapter's own list; the next
            // setManualCourses call rebuilds it from the course information.
            manualCourses.remove(course)
            notifyDataSetChanged()
        }

        /**
         * Check that all previous courses have answers, updating errors if not, and return true if the list
         * is fully answered.
         */
        internal fun allAnswered(): Boolean {
            // Stops at the first unanswered course, so each call flags at most one row; flags set
            // earlier stay in place.
            courses.forEachIndexed { i, it ->
                if (answers[i] == null) {
                    errors[i] = true
                    notifyDataSetChanged()
                    return false
                }
            }
            return true
        }

        /**
         * View holder for individual previous course item.
         */
        internal inner class PreviousCourseViewHolder(
                view: View
        ) : CourseViewHolder(view, NoEditSwipeActions()) {

            /**
             * Created once per holder and added into the row's container on each bind.
             */
            val completedQuestion = YesNoQuestion(view.context)

            init {
                with(completedQuestion) {
                    setQuestion(getString(R.string.previous_studies_course_completed))
                    (container as LinearLayout).showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING
                    // The position is read through getCurrentPosition when the answer is given,
                    // not fixed at construction, because the holder is reused across rows.
                    setListener { value ->
                        // Record the answer and clear any error for this course
                        answers[this@PreviousCourseViewHolder.getCurrentPosition()] = value
                        errors[this@PreviousCourseViewHolder.getCurrentPosition()] = false
                    }
                }
            }

            /**
             * Restores the stored answer and error for this position, as a recycled holder may
             * still show another row's state.
             */
            override fun bind(details: CourseInformation, position: Int, displayHeading: Boolean, headingText: Int) {
                super.bind(details, position, displayHeading, headingText)

                detailsView.visibility = View.VISIBLE
                container.addView(completedQuestion)

                completedQuestion.setValue(answers[position])
                completedQuestion.setError(if (errors[position] == true) getString(R.string.update_studies_required) else null)
            }

        }

        /**
         * View holder for individual manually added course item.
         */
        internal inner class ManualCourseViewHolder(view: View) : CourseViewHolder(view, EditSwipeActions()) {


        }

        /**
         * Offers undo, which removes the course from the adapter only, and edit. Manual rows
         * receive these through EditSwipeActions.
         */
        internal inner class PreviousCourseActions : CourseActionCallbacks {
            override fun hasPrimaryAction(course: CourseInformation): Boolean = true
            override fun primaryLabel(course: CourseInformation) = R.string.update_studies_courses_button_undo
            override fun onPrimaryAction(pos: Int, course: CourseInformation) = removeManualCourse(course)

            override fun hasSecondaryAction(course: CourseInformation): Boolean = true
            override fun secondaryLabel(course: CourseInformation) = R.string.update_studies_courses_button_edit
            override fun onSecondaryAction(pos: Int, course: CourseInformation) {
                // Turns the adapter position into an index in the manual list by skipping the
                // previous courses and the header: with 2 previous courses, position 3 gives 0.
                navigateToAddStudy(pos - 1 - courses.size)
            }

        }

        /**
         * Reports no primary or secondary action; previous-course rows receive these through
         * NoEditSwipeActions.
         */
        internal inner class ManualCourseActions : CourseActionCallbacks {
            override fun hasPrimaryAction(course: CourseInformation): Boolean = false
            override fun primaryLabel(course: CourseInformation) = R.string.update_studies_courses_button_undo
            override fun onPrimaryAction(pos: Int, course: CourseInformation) {

            }

            override fun hasSecondaryAction(course: CourseInformation): Boolean = false
            override fun secondaryLabel(course: CourseInformation) = R.string.update_studies_courses_button_undo
            override fun onSecondaryAction(pos: Int, course: CourseInformation) {

            }

        }

        inner class CourseItemProvider : CourseProvider {
            /**
             * Returns null for the manual section header position, as getItem does.
             */
            override fun courseAt(position: Int): CourseInformation? = getItem(position)
        }

        inner class EditSwipeActions : CourseBinder(CourseItemProvider(), PreviousCourseActions())
        inner class NoEditSwipeActions : CourseBinder(CourseItemProvider(), ManualCourseActions())

    }

    /**
     * Listens for choice of manually added course.
     */
    private inner class ChoiceListener : YesNoQuestion.ChoiceListener {

        /**
         * Only the YAL and AUS footers use this listener, so the add icon appears here only when
         * no previous course matched.
         */
        override fun onChoiceMade(yes: Boolean) {
            setAddIconVisible(yes)
            adapter?.notifyDataSetChanged()
        }

    }

    companion object {

        /**
         * Lets Java callers use newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance() = PreviousStudyFragment()

        /**
         * Values stay within 0 to getViewTypeCount() - 1, as the list's view recycling requires.
         */
        private const val TYPE_PREVIOUS = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_MANUAL = 2
    }

}
