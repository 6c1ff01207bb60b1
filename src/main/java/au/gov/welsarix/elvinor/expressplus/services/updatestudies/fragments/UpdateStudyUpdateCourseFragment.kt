/*
 * Shows and checks a form that records either a change to, or the ceasing of, one of the user's
 * current courses, picked by the row and type navigation arguments. onCreateView reuses or builds
 * a CourseUpdate, then bindQuestions fills each question from it and wires its listeners. Every
 * answer listener writes into that CourseUpdate and then calls updateQuestionVisibility, so the
 * CourseUpdate's needsToKnow checks decide which questions show. Dialog positions are turned into
 * enum codes by index mappers in the class and its companion. When the check action is chosen,
 * saveAndExit runs the validators in order and, if all pass, copies the update into the course,
 * flags the previous screen and pops back.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType
import au.gov.welsarix.elvinor.library.updatestudies.model.CodeLiterals
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseInformation
import au.gov.welsarix.elvinor.library.updatestudies.model.CourseUpdate
import au.gov.welsarix.elvinor.library.updatestudies.model.ParticipationStatus
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.UpdateStudyCourseBinding
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class UpdateStudyUpdateCourseFragment : UpdateStudyFragment() {

    /**
     * Created in onCreateView; every other method reaches the views through it, so none of them
     * may run before onCreateView.
     */
    private lateinit var binding: UpdateStudyCourseBinding
    private lateinit var helper: UpdateStudyFormHelper
    /**
     * Whether this screen updates or ceases the course, taken from the type argument; it decides
     * the title, the prompts, the reason lists and the question order.
     */
    private lateinit var updateType: CourseUpdate.Type
    /**
     * Answers being edited. It stays null when there is no current course or no course
     * information; then every needsToKnow-driven question is hidden and its validator is built as
     * not required.
     */
    private var courseUpdate: CourseUpdate? = null
    /**
     * Row used to look up currentCourse in coursesInformation.currentCourses; it stays 0 until
     * onCreateView reads the row argument.
     */
    private var courseIndex = 0

    override val helpResId: Int
        get() = R.raw.update_studies_help_update

    override val navigationResId: Int
        get() = R.xml.navigational_back_done

    /**
     * Reading value makes NavArgsLazy build the args from the fragment's arguments on first access
     * and return the cached instance after that.
     */
    private fun getArgs(args: NavArgsLazy<UpdateStudyUpdateCourseFragmentArgs>): UpdateStudyUpdateCourseFragmentArgs {
        return args.value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = requireActivity()
        // The producer lambda throws IllegalStateException if the fragment was started without an
        // arguments Bundle, so a missing Bundle fails on the first getArgs call.
        val arguments: NavArgsLazy<UpdateStudyUpdateCourseFragmentArgs> =
            NavArgsLazy(UpdateStudyUpdateCourseFragmentArgs::class) {
                this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            }
        helper = UpdateStudyFormHelper(activity)
        binding = UpdateStudyCourseBinding.inflate(inflater, container, false)
        courseIndex = getArgs(arguments).row
        updateType = getArgs(arguments).type

        // The course's stored update is reused only on a fresh create and only when its type
        // matches this screen's type; a cease draft is not shown on the update screen, and the
        // reverse holds too.
        if (savedInstanceState == null) {
            if (currentCourse?.update?.type == updateType) {
                courseUpdate = currentCourse?.update
            }
        }

        // Reached on restore, or when nothing matching was stored. If either currentCourse or
        // coursesInformation is null, courseUpdate stays null.
        if (courseUpdate == null) {
            currentCourse?.let { course ->
                coursesInformation?.let {
                    // A fresh update starts from the course's participation status, institution
                    // type and school-kids approval, plus the flags from the course information; a
                    // missing allowance type falls back to OTHER.
                    courseUpdate = CourseUpdate(
                        updateType,
                        course.participationStatus,
                        it.allowanceType ?: AllowanceType.OTHER,
                        course.institutionType,
                        course.isSchoolKidsApproved,
                        it.requires2012Information(),
                        it.under22()
                    )
                }
            }
        }

        // These calls need courseUpdate to be settled first. The last visibility pass also covers
        // the case where no reason is stored, because refreshReasonSelection then returns early.
        updateTitle()
        bindQuestions()
        updateQuestionVisibility()

        return binding.root
    }

    /**
     * Labels for the new study load dialog, in the order that participationStatusAt expects. For a
     * student whose status is FTS, the first literal is left out, so only the other loads can be
     * picked; with a null courseUpdate every literal is kept.
     */
    private val studyLoadLiterals: List<String>
        get() {
            val answer = ArrayList<String>(4)
            // Holds false only while the first literal is handled; every later literal is always
            // added.
            var any = false
            for (literal in CodeLiterals.NEW_STUDY_LOAD.literals) {
                // the first literal is skipped when the current status is FTS
                if (any || courseUpdate?.participationStatus != ParticipationStatus.FTS) {
                    answer.add(literal.literal)
                }
                any = true
            }
            return answer
        }

    /**
     * The list order is the order validateAll checks fields in, and validateAll stops at the first
     * failure. Each field is required only when its needsToKnow check is true, except the date,
     * which is always required.
     */
    private fun createValidators(): List<FieldValidator> {
        val validators = ArrayList<FieldValidator>(16)
        validators.add(
            FieldValidator.dateValidator(
                binding.date,
                courseUpdate?.uiDate,
                true
            )
        )
        // Runs after the basic date check, so the start and end date rules only see a date that
        // passed dateValidator.
        validators.add(CourseDatesValidator())
        validators.add(
            FieldValidator.optionsValidator(
                binding.newLoad,
                courseUpdate?.newStudyLoad,
                courseUpdate?.needsToKnowLoadChange() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.halfYearFullTimeLoad,
                courseUpdate?.halfYearFullTime,
                courseUpdate?.needsToKnowHalfYearFullTime() == true
            )
        )
        validators.add(
            FieldValidator.optionsValidator(
                binding.reason,
                courseUpdate?.reason,
                courseUpdate?.needsToKnowReason() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.atLeast66Percent,
                courseUpdate?.atLeast66Percent,
                courseUpdate?.needsToKnowAtLeast66Percent() == true
            )
        )
        // Built once and added at one of two places, so the disability answers are checked before
        // enrolment when updating and after the 75 percent question when ceasing.
        val disability = FieldValidator.yesNoValidator(
            binding.disability,
            courseUpdate?.hasDisability(),
            courseUpdate?.needsToKnowHasDisability() == true
        )
        val disabilityType = FieldValidator.optionsValidator(
            binding.disabilityType,
            courseUpdate?.disabilityType,
            courseUpdate?.needsToKnowDisabilityType() == true
        )
        if (courseUpdate?.type == CourseUpdate.Type.UPDATE_STUDY) {
            validators.add(disability)
            validators.add(disabilityType)
        }
        validators.add(
            FieldValidator.yesNoValidator(
                binding.enrolment,
                courseUpdate?.stillEnrolled,
                courseUpdate?.needsToKnowStillEnrolled() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.reenrolment,
                courseUpdate?.willReEnrol,
                courseUpdate?.needsToKnowWillReEnrol() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.undertaking75Percent,
                courseUpdate?.undertaking75Pct,
                courseUpdate?.needsToKnowUndertaking75Percent() == true
            )
        )
        if (courseUpdate?.type != CourseUpdate.Type.UPDATE_STUDY) {
            validators.add(disability)
            validators.add(disabilityType)
        }
        validators.add(
            FieldValidator.yesNoValidator(
                binding.y12Completed,
                courseUpdate?.y12Completed,
                courseUpdate?.needsToKnowY12Completed() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.specialCircumstance,
                courseUpdate?.specialCircumstance,
                courseUpdate?.needsToKnowSpecialCircumstance() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.studyIn2012,
                courseUpdate?.studyIn2012,
                courseUpdate?.needsToKnowStudyIn2012() == true
            )
        )
        validators.add(
            FieldValidator.yesNoValidator(
                binding.furtherIncome,
                courseUpdate?.furtherIncome,
                courseUpdate?.needsToKnowFurtherIncome() == true
            )
        )
        return validators
    }

    /**
     * Looks up the edited course by row each time it is read; it is null when there is no course
     * information or no current course list.
     */
    private val currentCourse: CourseInformation?
        get() = coursesInformation?.currentCourses?.get(courseIndex)

    /**
     * Turns a study load dialog position into a status, undoing the skipped first literal. For
     * example, when the status is FTS, picking item 0 moves index to 1 and gives O50; otherwise
     * item 0 gives FTS. Positions past 3 give null.
     */
    private fun participationStatusAt(which: Int): ParticipationStatus? {
        var index = which
        if (courseUpdate?.participationStatus == ParticipationStatus.FTS) index++
        return when (index) {
            0 -> ParticipationStatus.FTS
            1 -> ParticipationStatus.O50
            2 -> ParticipationStatus.U50
            3 -> ParticipationStatus.U25
            else -> null
        }
    }

    /**
     * The update and cease reason lists are separate string arrays, and both have three entries
     * that the index mappers below rely on.
     */
    private val reasonEntriesRes: Int
        get() = if (courseUpdate?.type == CourseUpdate.Type.UPDATE_STUDY) R.array.update_studies_update_course_reason_entries else R.array.update_studies_cease_course_reason_entries

    private fun ceaseReasonForIndex(which: Int): CourseUpdate.Reason? {
        return when (which) {
            0 -> CourseUpdate.Reason.END_OF_COURSE
            1 -> CourseUpdate.Reason.SELF_CEASE
            2 -> CourseUpdate.Reason.MEDICAL_CEASE
            else -> null
        }
    }

    private fun updateReasonForIndex(which: Int): CourseUpdate.Reason? {
        return when (which) {
            0 -> CourseUpdate.Reason.SELF_UPDATE
            1 -> CourseUpdate.Reason.MEDICAL_UPDATE
            2 -> CourseUpdate.Reason.ACADEMIC_REQUIREMENT
            else -> null
        }
    }

    /**
     * The same dialog position means different reasons depending on the type; for example, 1 gives
     * MEDICAL_UPDATE when updating and SELF_CEASE when ceasing.
     */
    private fun reasonForIndex(which: Int): CourseUpdate.Reason? {
        return if (courseUpdate?.type == CourseUpdate.Type.UPDATE_STUDY) {
            updateReasonForIndex(which)
        } else {
            ceaseReasonForIndex(which)
        }
    }

    /**
     * Turns the stored reason back into its dialog position and replays it through applyReason,
     * which sets the label. As a when expression with no else, it covers all six Reason constants;
     * for example, MEDICAL_CEASE and ACADEMIC_REQUIREMENT both give 2.
     */
    private fun refreshReasonSelection() {
        val reason = courseUpdate?.reason ?: return
        val which = when (reason) {
            CourseUpdate.Reason.END_OF_COURSE, CourseUpdate.Reason.SELF_UPDATE -> 0
            CourseUpdate.Reason.SELF_CEASE, CourseUpdate.Reason.MEDICAL_UPDATE -> 1
            CourseUpdate.Reason.MEDICAL_CEASE, CourseUpdate.Reason.ACADEMIC_REQUIREMENT -> 2
        }
        // applyReason also writes reasonForIndex of that position back into courseUpdate for the
        // current type.
        applyReason(which)
    }

    private fun refreshDisabilityType() {
        // With no stored type, disabilityIndex gives -1, which applyDisabilityType maps back to a
        // null type.
        applyDisabilityType(OptionIndexHelper.disabilityIndex(courseUpdate?.disabilityType))
    }

    private fun onDateChanged(date: Date?) {
        // The picked date is stored as display text in uiDate; CourseDatesValidator parses that
        // text again, not a Date.
        applyUiDate(UpdateStudyFormHelper.formatDate(date))
    }

    private fun applyUiDate(text: String) {
        courseUpdate?.uiDate = text
        updateQuestionVisibility()
    }

    private fun onStudyLoadClicked(view: View?) {
        showStudyLoadDialog()
    }

    private fun showStudyLoadDialog() {
        // The list is captured once, so the selection handler indexes exactly the labels that were
        // shown.
        val items = studyLoadLiterals
        helper.showListDialog(
            R.string.update_studies_update_course_study_load_prompt_short,
            items
        )
        { dialog: DialogInterface?, item: Int ->
            onStudyLoadSelected(
                items,
                dialog,
                item
            )
        }
    }

    private fun onStudyLoadSelected(
        items: List<String>,
        dialog: DialogInterface?,
        item: Int
    ) {
        // Positions outside the shown list are ignored, leaving the current answer unchanged.
        if (item in items.indices) applyStudyLoad(items[item], participationStatusAt(item))
    }

    private fun applyStudyLoad(text: String, code: ParticipationStatus?) {
        binding.newLoad.setText(text)
        courseUpdate?.newStudyLoad = code
        updateQuestionVisibility()
    }

    private fun updateHalfYearFullTime(yesNo: Boolean) {
        courseUpdate?.halfYearFullTime = yesNo
        updateQuestionVisibility()
    }

    private fun onReasonClicked(view: View?) {
        showReasonDialog()
    }

    private fun showReasonDialog() {
        helper.showItemsDialog(
            R.string.update_studies_update_course_reason_for_reducing,
            this.reasonEntriesRes
        ) { dialog: DialogInterface?, item: Int ->
            onReasonSelected(
                dialog,
                item
            )
        }
    }

    private fun onReasonSelected(dialog: DialogInterface?, item: Int) {
        // Negative positions are ignored. The upper bound is left to the three reason entries.
        if (item >= 0) applyReason(item)
    }

    /**
     * Used both for dialog picks and to replay a stored reason, so it updates the model, the label
     * and the visibility together.
     */
    private fun applyReason(which: Int) {
        val reason = reasonForIndex(which)
        val text = helper.getStringArrayItem(this.reasonEntriesRes, which)
        courseUpdate?.setReasonForReducing(reason)
        binding.reason.setText(text)
        updateQuestionVisibility()
    }

    private fun updateAtLeast66Percent(yesNo: Boolean) {
        courseUpdate?.atLeast66Percent = yesNo
        updateQuestionVisibility()
    }

    private fun updateDisability(yesNo: Boolean) {
        courseUpdate?.setDisability(yesNo)
        updateQuestionVisibility()
    }

    private fun onDisabilityTypeClicked(view: View?) {
        showDisabilityTypeDialog()
        // Runs as soon as the dialog is requested, and onDisabilityTypeSelected later runs it
        // again through applyDisabilityType.
        updateQuestionVisibility()
    }

    private fun showDisabilityTypeDialog() {
        helper.showItemsDialog(
            R.string.update_studies_update_course_disability_type_prompt,
            R.array.update_studies_update_course_disability_entries
        ) { dialog: DialogInterface?, item: Int ->
            onDisabilityTypeSelected(
                dialog,
                item
            )
        }
    }

    private fun onDisabilityTypeSelected(dialog: DialogInterface?, item: Int) {
        // No range check here; applyDisabilityType maps positions other than 0 to 2 to a null
        // type.
        applyDisabilityType(item)
    }

    private fun applyDisabilityType(which: Int) {
        // Also reached with -1 from refreshDisabilityType, which clears the type.
        val disability = OptionIndexHelper.disabilityForIndex(which)
        courseUpdate?.disabilityType = disability
        val text = helper.getStringArrayItem(
            R.array.update_studies_update_course_disability_entries,
            which
        )
        binding.disabilityType.setText(text)
        updateQuestionVisibility()
    }

    private fun updateStillEnrolled(yesNo: Boolean) {
        courseUpdate?.stillEnrolled = yesNo
        updateQuestionVisibility()
    }

    private fun updateWillReEnrol(yesNo: Boolean) {
        courseUpdate?.willReEnrol = yesNo
        updateQuestionVisibility()
    }

    // Full time question
    private fun updateUndertaking75Pct(yesNo: Boolean) {
        courseUpdate?.undertaking75Pct = yesNo
        updateQuestionVisibility()
    }

    private fun updateY12Completed(yesNo: Boolean) {
        courseUpdate?.y12Completed = yesNo
        updateQuestionVisibility()
    }

    private fun updateSpecialCircumstance(yesNo: Boolean) {
        courseUpdate?.specialCircumstance = yesNo
        updateQuestionVisibility()
    }

    private fun updateStudyIn2012(yesNo: Boolean) {
        courseUpdate?.studyIn2012 = yesNo
        updateQuestionVisibility()
    }

    private fun updateFurtherIncome(yesNo: Boolean) {
        courseUpdate?.furtherIncome = yesNo
        updateQuestionVisibility()
    }

    private fun updateTitle() {
        val titleRes =
            if (courseUpdate?.type == CourseUpdate.Type.UPDATE_STUDY)
                R.string.update_studies_update_course_title
            else
                R.string.update_studies_cease_course_title
        binding.actionBar.titleView.setText(titleRes)
    }

    private fun bindQuestions() {
        // Only CEASE_STUDY picks the cease prompts; any other type gets the update prompts.
        val cease = updateType == CourseUpdate.Type.CEASE_STUDY
        val datePrompt = if (cease)
            R.string.update_studies_cease_course_date_prompt
        else
            R.string.update_studies_update_course_date_prompt
        binding.date.setQuestion(getString(datePrompt))
        binding.date.setOnDateChangedListener { date: Date? ->
            onDateChanged(
                date
            )
        }
        binding.date.setText(courseUpdate?.uiDate)

        binding.newLoad.setQuestion(getString(R.string.update_studies_update_course_study_load_prompt))
        // The label is filled only when a load is stored; it is looked up through NEW_STUDY_LOAD
        // by the stored status, not by a dialog position.
        if (courseUpdate?.newStudyLoad != null) {
            binding.newLoad.setText(CodeLiterals.NEW_STUDY_LOAD.getPair(courseUpdate?.newStudyLoad).literal)
        }
        binding.newLoad.setOnClickListener { view: View? -> onStudyLoadClicked(view) }

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.halfYearFullTimeLoad, courseUpdate?.halfYearFullTime,
            R.string.update_studies_update_course_half_year_full_time_load_prompt,
            { yesNo: Boolean -> updateHalfYearFullTime(yesNo) })

        val reasonPrompt = if (cease)
            R.string.update_studies_update_course_reason_for_ceasing
        else
            R.string.update_studies_update_course_reason_for_reducing
        binding.reason.setQuestion(getString(reasonPrompt))
        binding.reason.setOnClickListener { view: View? -> onReasonClicked(view) }
        // Must run after the reason listener and prompt are set, because it replays the stored
        // reason through applyReason.
        refreshReasonSelection()

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.atLeast66Percent, courseUpdate?.atLeast66Percent,
            R.string.update_studies_update_course_at_least_66_pct_prompt,
            { yesNo: Boolean -> updateAtLeast66Percent(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.disability, courseUpdate?.hasDisability(),
            R.string.update_studies_update_course_disability_prompt,
            { yesNo: Boolean -> updateDisability(yesNo) })

        binding.disabilityType.setQuestion(getString(R.string.update_studies_update_course_disability_type_prompt))
        binding.disabilityType.setOnClickListener { view: View? -> onDisabilityTypeClicked(view) }
        refreshDisabilityType()

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.enrolment, courseUpdate?.stillEnrolled,
            R.string.update_studies_update_course_enrolment_prompt,
            { yesNo: Boolean -> updateStillEnrolled(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.reenrolment, courseUpdate?.willReEnrol,
            R.string.update_studies_update_course_reenrolment_prompt,
            { yesNo: Boolean -> updateWillReEnrol(yesNo) })

        val undertakingPrompt = if (cease)
            R.string.update_studies_cease_course_full_time_prompt
        else
            R.string.update_studies_update_course_full_time_prompt
        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.undertaking75Percent, courseUpdate?.undertaking75Pct,
            undertakingPrompt,
            { yesNo: Boolean -> updateUndertaking75Pct(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.y12Completed, courseUpdate?.y12Completed,
            R.string.update_studies_cease_course_completed_y12_prompt,
            { yesNo: Boolean -> updateY12Completed(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.specialCircumstance, courseUpdate?.specialCircumstance,
            R.string.update_studies_cease_course_special_circumstance_prompt,
            { yesNo: Boolean -> updateSpecialCircumstance(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.studyIn2012, courseUpdate?.studyIn2012,
            R.string.update_studies_cease_course_study_in_2012_prompt,
            { yesNo: Boolean -> updateStudyIn2012(yesNo) })

        UpdateStudyFormHelper.setupYesNoQuestion(
            binding.furtherIncome, courseUpdate?.furtherIncome,
            R.string.update_studies_cease_course_further_income_prompt,
            { yesNo: Boolean -> updateFurtherIncome(yesNo) })
        // Runs after every question is bound, so it moves fully set-up views.
        reorderQuestions()
    }

    /**
     * Moves questions within the parent of the disability question, and all moved views must share
     * that parent. Removing a view before computing the index keeps the index right. When ceasing,
     * if undertaking75Percent ends at 5, index is 6: disabilityType is added at 6, then disability
     * at 6 pushes it to 7, so disability comes first.
     */
    private fun reorderQuestions() {
        val stage = binding.disability.parent as ViewGroup
        if (courseUpdate?.type == CourseUpdate.Type.UPDATE_STUDY) {
            stage.removeView(binding.undertaking75Percent)
            // childIndex gives -1 if newLoad is not a direct child, and then the view is added at
            // the top.
            val index = 1 + OptionIndexHelper.childIndex(
                stage, binding.newLoad
            )
            stage.addView(binding.undertaking75Percent, index)
        } else {
            stage.removeView(binding.disability)
            stage.removeView(binding.disabilityType)
            val index = 1 + OptionIndexHelper.childIndex(
                stage, binding.undertaking75Percent
            )
            stage.addView(binding.disabilityType, index)
            stage.addView(binding.disability, index)
        }
    }

    /**
     * Every conditional question is shown only when its needsToKnow check is true, so a null
     * courseUpdate hides them all. The date question is never toggled here.
     */
    private fun updateQuestionVisibility() {
        UpdateStudyFormHelper.setOptionsQuestionVisible(
            binding.newLoad,
            courseUpdate?.needsToKnowLoadChange() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.halfYearFullTimeLoad,
            courseUpdate?.needsToKnowHalfYearFullTime() == true
        )
        UpdateStudyFormHelper.setOptionsQuestionVisible(
            binding.reason,
            courseUpdate?.needsToKnowReason() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.atLeast66Percent,
            courseUpdate?.needsToKnowAtLeast66Percent() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.enrolment,
            courseUpdate?.needsToKnowStillEnrolled() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.reenrolment,
            courseUpdate?.needsToKnowWillReEnrol() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.undertaking75Percent,
            courseUpdate?.needsToKnowUndertaking75Percent() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.y12Completed,
            courseUpdate?.needsToKnowY12Completed() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.specialCircumstance,
            courseUpdate?.needsToKnowSpecialCircumstance() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.disability,
            courseUpdate?.needsToKnowHasDisability() == true
        )
        UpdateStudyFormHelper.setOptionsQuestionVisible(
            binding.disabilityType,
            courseUpdate?.needsToKnowDisabilityType() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.studyIn2012,
            courseUpdate?.needsToKnowStudyIn2012() == true
        )
        UpdateStudyFormHelper.setYesNoQuestionVisible(
            binding.furtherIncome,
            courseUpdate?.needsToKnowFurtherIncome() == true
        )
    }

    override fun onItemSelected(item: Item): Boolean {
        // The check action is recognised by comparing its icon text with the checkIcon string; any
        // other item goes to the base class.
        if (getString(R.string.checkIcon) == item.icon) {
            saveAndExit()
            return true
        }
        return super.onItemSelected(item)
    }

    private fun saveAndExit() {
        // Nothing is saved and the screen stays open when any validator fails.
        if (validateAll()) {
            courseUpdate?.let { courseUpdate ->
                currentCourse?.let { course ->
                    course.updateWithDetails(courseUpdate)
                    // Sets Updated to -1 in the previous entry's saved state, where that screen
                    // can read it after the pop.
                    val toPut = navController.previousBackStackEntry?.savedStateHandle
                    toPut?.set("Updated", -1)
                }
            }
            // Runs after validation passes, even when courseUpdate or currentCourse is null and
            // nothing was copied.
            navController.popBackStack()
        }
    }

    private fun validateAll(): Boolean =
        createValidators().all { it.validate() }

    /**
     * Validator which checks the entered date against the course start and end dates.
     */
    inner class CourseDatesValidator : FieldValidator() {
        /**
         * Reads the dates from coursesInformation's currentCourse, not from the row-indexed
         * currentCourse property. It returns false and sets an error on the date field when a rule
         * fails.
         */
        override fun validate(): Boolean {
            try {
                // valid only if study start date (s) comes _before_ the entered date (u)
                val u = UpdateStudyFormHelper.displayDateFormat.parse(binding.date.getText())
                val s = coursesInformation?.currentCourse?.serverStartDate?.let {
                    UpdateStudyFormHelper.isoDateFormat.parse(it)
                }
                // A missing start date fails with the same error as a date that is not strictly
                // after the start.
                if (s == null || !s.before(u)) {
                    binding.date.setError(
                        getString(R.string.update_studies_cease_course_error_end_before_student_start)
                    )
                    return false
                }

                // the entered date must be before the course end date (l), plus one year when ceasing
                val l = coursesInformation?.currentCourse?.serverEndDate?.let {
                    UpdateStudyFormHelper.isoDateFormat.parse(it)
                }
                // When ceasing, the limit is one year after the end date. For example, an end date
                // of 30 June gives a limit of 30 June the next year, and that exact time is
                // rejected. With no end date, the limit is one year after now.
                return if (updateType == CourseUpdate.Type.CEASE_STUDY) {
                    val calendar = Calendar.getInstance()
                    if (l != null) calendar.time = l
                    calendar.add(Calendar.YEAR, 1)
                    val valid = u != null && u.before(calendar.time)
                    if (!valid) binding.date
                        .setError(getString(R.string.update_studies_cease_course_error_end_too_late_52_weeks))
                    valid
                } else {
                    // The entered date must be strictly before the course end date, when there is
                    // one; the end date itself is rejected.
                    val valid = u != null && (l == null || u.before(l))
                    if (!valid) binding.date
                        .setError(getString(R.string.update_studies_update_course_error_end_too_late))
                    valid
                }
            } catch (e: ParseException) {
                AppLogger.withTag("STUDENTS").error(e, "parse exception")
                return false
            }
        }
    }

    /**
     * Option index helper class.
     */
    companion object OptionIndexHelper {

        /**
         * Builds a fragment whose Bundle uses the same names as the type and row fields that
         * onCreateView reads.
         */
        @JvmStatic
        fun newInstance(type: CourseUpdate.Type, row: Int) = UpdateStudyUpdateCourseFragment().apply {
            arguments = Bundle().apply {
                putSerializable("type", type)
                putInt("row", row)
            }
        }

        /**
         * Positions match the order of the disability entries string array; any other position,
         * including -1, gives null.
         */
        private fun disabilityForIndex(which: Int): CourseUpdate.Disability? {
            return when (which) {
                0 -> CourseUpdate.Disability.PHYSICAL
                1 -> CourseUpdate.Disability.PSYCHIATRIC
                2 -> CourseUpdate.Disability.INTELLECTUAL
                else -> null
            }
        }

        /**
         * Inverse of disabilityForIndex; a null type gives -1.
         */
        private fun disabilityIndex(disability: CourseUpdate.Disability?): Int {
            return when (disability) {
                CourseUpdate.Disability.PHYSICAL -> 0
                CourseUpdate.Disability.PSYCHIATRIC -> 1
                CourseUpdate.Disability.INTELLECTUAL -> 2
                else -> -1
            }
        }

        /**
         * Finds a direct child by a linear scan with equals; -1 means the view is not a direct
         * child of parent.
         */
        private fun childIndex(parent: ViewGroup, child: View): Int {
            val count = parent.childCount
            for (i in 0 until count)
                if (parent.getChildAt(i) == child) return i
            return -1
        }
    }
}
