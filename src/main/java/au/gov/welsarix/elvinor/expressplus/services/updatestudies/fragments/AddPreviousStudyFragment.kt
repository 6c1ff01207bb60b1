/*
 * Form for adding or editing an earlier course in the pending new-course record held by the parent
 * UpdateStudyFragment. onCreateView inflates the binding, creates the dialog helper, configures
 * prompts and date bounds in setupViews, then refills the fields from the stored course when the
 * navigation position is not -1. Tapping the check icon runs the validators in order and stops at
 * the first failure. Only when every validator passes does saveCourse write the fields into a
 * NewCourse, append or replace it in manuallyAddedCourses, hand the result to postCourses, and pop
 * the back stack.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.databinding.AddPreviousStudyBinding

import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse
import au.gov.welsarix.centrelinkexpressplus.R

import java.text.ParseException
import java.util.Calendar
import java.util.Date

class AddPreviousStudyFragment : UpdateStudyFragment() {
    override val helpResId = R.raw.update_studies_help_add
    override val navigationResId = R.xml.navigational_back_done
    private lateinit var binding: AddPreviousStudyBinding

    /**
     * Null until onCreateView builds it from the activity, so the safe call in showStudyLoadDialog
     * does nothing before then.
     */
    private var studyDialogHelper: UpdateStudyFormHelper? = null

    /**
     * Accepts a start date only inside the window from earliestDate to latestDate. Both bounds are
     * recomputed on each read, so "now" means the moment of validation. Unparseable text is logged
     * and fails without setting an error; the earlier date-question validator is expected to have
     * reported that case.
     */
    inner class StartDateValidator : FieldValidator() {
        override fun validate(): Boolean {
            try {
                val formatter = UpdateStudyFormHelper.displayDateFormat
                val date = formatter.parse(binding.addPreviousStudyStartDate.text)
                // For example, a start date eleven years back falls before earliestDate, which is
                // ten years back, and gets the too-early error.
                if (earliestDate.after(date)) {
                    binding.addPreviousStudyStartDate.setError(
                        getString(R.string.add_previous_study_error_date_too_early))
                    return false
                } else if (latestDate.before(date)) {
                    binding.addPreviousStudyStartDate.setError(
                        getString(R.string.add_previous_study_error_date_in_future))
                    return false
                }
                return true
            } catch (e: ParseException) {
                DhsLogger.tag("STUDENTS").error(e, "parse exception")
                return false
            }
        }
    }

    /**
     * Rejects an end date earlier than the start date and any end date after now. It re-parses the
     * start text independently, so a parse failure on either field fails this check.
     */
    inner class EndDateValidator : FieldValidator() {
        override fun validate(): Boolean {
            try {
                val formatter = UpdateStudyFormHelper.displayDateFormat
                val startDate = formatter.parse(binding.addPreviousStudyStartDate.text)
                val endDate = formatter.parse(binding.addPreviousZenleZa.text)
                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        binding.addPreviousZenleZa.setError(
                            getString(R.string.add_previous_study_error_end_after_start))
                        return false
                    }
                }
                if (latestDate.before(endDate)) {
                    binding.addPreviousZenleZa.setError(
                        getString(R.string.add_previous_study_error_date_in_future))
                    return false
                }
                return true
            } catch (e: ParseException) {
                DhsLogger.tag("STUDENTS").error(e, "parse exception")
                return false
            }
        }
    }

    /**
     * Returns silently, saving nothing, if there is no pending course or no manually added list.
     * Position -1 builds a fresh NewCourse. Any other position mutates the stored entry's
     * NewCourse in place, or a fresh one if that entry has none.
     */
    fun saveCourse() {
        val newCourse = coursesInformation?.pendingNewCourse ?: return
        val manuallyAddedCourses =
            newCourse.manuallyAddedCourses ?: return
        val args by navArgs<AddPreviousStudyFragmentArgs>()
        val index = args.position
        val newCourseInfo: NewCourse = if (index == -1) {
            NewCourse()
        } else {
            val newCourseDetails =
                manuallyAddedCourses[index].newCourseDetails
            newCourseDetails ?: NewCourse()
        }
        val institution = newCourseInfo.institution
        institution.institutionName =
            binding.addPreviousStudyInstitution.text.toString()
        val courseDetails = newCourseInfo.courseDetails
        val pendingCourseDetails = newCourse.courseDetails
        // The study level is not a form field. It is copied from the pending new course so the
        // added course carries the same level.
        courseDetails.studyLevelCode = pendingCourseDetails?.studyLevelCode
        courseDetails.title =
            binding.addPreviousStudyCourse.text.toString()
        // Display-format text is converted with formatDateReverse into the server form that
        // restoreUiIfNeeded later parses with isoDateFormat.
        courseDetails.serverStartDate =
            StudyDateUtils.formatDateReverse(binding.addPreviousStudyStartDate.text)
        courseDetails.serverEndDate =
            StudyDateUtils.formatDateReverse(binding.addPreviousZenleZa.text)
        courseDetails.studyLoad =
            binding.addPreviousStudyStudyLoad.text
        courseDetails.courseCompleted =
            binding.addPreviousStudyCompleted.value
        val information = CourseInformation.forNewCourse(newCourseInfo)
        // If they were editing an existing course, replace it with an
        // updated one.
        if (index == -1) {
            manuallyAddedCourses.add(information)
        } else {
            // Removing and then inserting at the same index keeps list order. An edit at index 2
            // of four entries stays at index 2.
            manuallyAddedCourses.removeAt(index)
            manuallyAddedCourses.add(index, information)
        }
        postCourses(coursesInformation)
    }

    /**
     * Ten years before the current instant. A new Calendar is built on every access, so the value
     * moves with the clock.
     */
    val earliestDate: Date
        get() {
            val cal = Calendar.getInstance()
            cal.add(Calendar.YEAR, -10)
            return cal.time
        }
    val latestDate: Date
        get() {
            return Calendar.getInstance().time
        }

    /**
     * Order matters because isValid stops at the first failing validator, so only the topmost
     * invalid field shows an error. Each date-question validator comes before its range validator,
     * so the range checks normally see parseable text.
     */
    fun buildValidators(): List<FieldValidator?> {
        val messages: MutableList<FieldValidator?> = ArrayList()
        messages.add(
            FieldValidator.textValidatorFromView(
                binding.addPreviousStudyInstitution, true
            )
        )
        messages.add(
            FieldValidator.textValidatorFromView(
                binding.addPreviousStudyCourse, true
            )
        )
        messages.add(
            FieldValidator.dateValidatorFromQuestion(
                binding.addPreviousStudyStartDate, true
            )
        )
        messages.add(StartDateValidator())
        messages.add(
            FieldValidator.dateValidatorFromQuestion(
                binding.addPreviousZenleZa, true
            )
        )
        messages.add(EndDateValidator())
        messages.add(
            FieldValidator.optionsStringValidatorFromView(
                binding.addPreviousStudyStudyLoad, true
            )
        )
        messages.add(
            FieldValidator.yesNoValidatorFromView(
                binding.addPreviousStudyCompleted, true
            )
        )
        return messages
    }

    /**
     * If validation fails, nothing is saved and the fragment stays open with the field error
     * shown.
     */
    fun saveIfValid() {
        if (isValid) {
            saveCourse()
            navController.popBackStack()
        }
    }

    /**
     * The validator list is rebuilt on each read, so each check uses the current field contents
     * and the current date bounds.
     */
    val isValid: Boolean
        get() {
            for (f in buildValidators()) {
                if (!f!!.validate()) {
                    return false
                }
            }
            return true
        }

    /**
     * The callback receives the tapped row index. Negative values are ignored, so only a real
     * selection changes the field.
     */
    fun showStudyLoadDialog() {
        studyDialogHelper?.showItemsDialog(
            R.string.add_previous_study_load_prompt,
            R.array.add_course_study_load
        ) { dialog: DialogInterface, which: Int ->
            if (which >= 0) {
                applyStudyLoad(which)
            }
        }
    }

    /**
     * The options come from the same string array the dialog lists, so which maps directly to the
     * label written into the field.
     */
    fun applyStudyLoad(which: Int) {
        val options = resources.getStringArray(R.array.add_course_study_load)
        binding.addPreviousStudyStudyLoad.setText(options[which])
    }

    /**
     * Only runs when editing. Each early return leaves the form blank rather than failing.
     */
    fun restoreUiIfNeeded() {
        val restoreArgs by navArgs<AddPreviousStudyFragmentArgs>()
        val index = restoreArgs.position
        if (index == -1) {
            return
        }
        val newCourseInfo =
            coursesInformation?.pendingNewCourse ?: return
        val manuallyAddedCourses =
            newCourseInfo.manuallyAddedCourses ?: return
        val savedCourseInfo = manuallyAddedCourses[index] ?: return
        val courseInfo = savedCourseInfo.newCourseDetails ?: return
        val courseDetails = courseInfo.courseDetails
        val instutionDetails = courseInfo.institution
        binding.addPreviousStudyInstitution.setText(instutionDetails.institutionName)
        binding.addPreviousStudyCourse.setText(courseDetails.title)
        // Both dates share one try block. If the start date fails to parse, the end date is never
        // set either, and the error is dropped.
        try {
            val formatter = UpdateStudyFormHelper.isoDateFormat
            binding.addPreviousStudyStartDate.setDate(
                formatter.parse(courseDetails.serverStartDate))
            binding.addPreviousZenleZa.setDate(
                formatter.parse(courseDetails.serverEndDate))
        } catch (ex: ParseException) {
            // ignore this silently
        }
        binding.addPreviousStudyStudyLoad.setText(courseDetails.studyLoad)
        binding.addPreviousStudyCompleted.value = courseDetails.courseCompleted
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddPreviousStudyBinding.inflate(inflater, container, false)
        UpdateStudyFormHelper.displayDateFormat
        val activity = requireActivity()
        studyDialogHelper = UpdateStudyFormHelper(activity)
        // setupViews runs before restoreUiIfNeeded, so restored values go into views that already
        // have their prompts and min/max dates.
        setupViews()
        restoreUiIfNeeded()
        val linearLayout = binding.root
        return linearLayout
    }

    fun setupViews() {
        val newCourseLiteral =
            coursesInformation?.pendingNewCourse
                ?.courseDetails?.studyLevelLiteral
        binding.actionBar.titleView.setText(R.string.add_previous_study_title)
        binding.addPreviousStudyIntro.text = getString(
            R.string.add_previous_study_intro,
            newCourseLiteral
        )
        binding.addPreviousStudyInstitution.addTextChangedListener(
            UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addPreviousStudyInstitution)
        )
        binding.addPreviousStudyCourse.addTextChangedListener(
            UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addPreviousStudyCourse)
        )
        binding.addPreviousStudyStartDate.setQuestion(
            getString(R.string.add_previous_study_start_date_prompt))
        binding.addPreviousZenleZa.setQuestion(
            getString(R.string.add_previous_study_end_date_prompt))
        binding.addPreviousStudyStudyLoad.setQuestion(
            getString(R.string.add_previous_study_load_prompt))
        binding.addPreviousStudyCompleted.setQuestion(
            getString(R.string.add_previous_study_completed_prompt))
        binding.addPreviousStudyStudyLoad.setOnClickListener { view: View? ->
            showStudyLoadDialog()
        }
        // The pickers are bounded to the same ten-year window that the validators enforce. These
        // bounds are fixed at creation, while the validators recompute theirs on each check.
        binding.addPreviousStudyStartDate.setMinDate(earliestDate)
        binding.addPreviousStudyStartDate.setMaxDate(latestDate)
        binding.addPreviousZenleZa.setMinDate(earliestDate)
        binding.addPreviousZenleZa.setMaxDate(latestDate)
    }

    /**
     * The check item is recognised by comparing its icon string to the checkIcon resource. It
     * triggers validation and saving, and every other item goes to the superclass.
     */
    override fun onItemSelected(item: Item): Boolean {
        val checkIcon = getString(R.string.checkIcon)
        val icon = item.icon
        if (checkIcon == icon) {
            saveIfValid()
            return true
        }
        return super.onItemSelected(item)
    }

    companion object {
        /**
         * Stores the index under "position", the argument name read back as args.position. Passing
         * -1 opens the form for a new course.
         */
        @JvmStatic
        fun newInstance(position: Int) = AddPreviousStudyFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}
