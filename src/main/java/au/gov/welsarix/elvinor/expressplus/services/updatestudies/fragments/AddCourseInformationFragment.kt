/*
 * Runs the add-course form in the update-studies flow. It fills the form from the pending new
 * course returned by coursesInformation(), fetches study levels (and, for eligible institutions,
 * the course list) once per view, validates the fields, writes them back into that pending course
 * and picks the next screen. Pickers, dialogs and yes/no answers update shared state: the selected
 * level and course, the two formatted dates, isOtherCourse and allowanceEligible.
 * updateFieldVisibility and updateCourseCodeFields then recompute from that state which questions
 * show and whether the course code and title are typed or picked from a list. Validators are
 * rebuilt on every save, so they read the current selections and visibility.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatestudies.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import app.databinding.FragmentAddCourseInformationBinding
import app.quanolin.network.AddressValidationService
import app.quanolin.network.AssessmentUtils
import app.quanolin.network.QuanoLinService
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import app.mobile.core.common.ui.navigation.model.NavigationItem as Item
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.library.updatestudies.model.AllowanceType
import au.gov.welsarix.elvinor.library.updatestudies.model.Course
import au.gov.welsarix.elvinor.library.updatestudies.model.InstitutionType
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse
import au.gov.welsarix.elvinor.library.updatestudies.model.NewCourse.NewCourseDetails
import au.gov.welsarix.elvinor.library.updatestudies.model.StudyLevel
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion
import au.gov.welsarix.centrelinkexpressplus.R

import bolts.AggregateException
import bolts.Task

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Each view holds one pending course being edited, so all state below belongs to a single form.
 */
class AddCourseInformationFragment: BaseFragment() {

    companion object {
        /**
         * Log tag used by every DhsLogger call in this class.
         */
        private const val TAG = "STUDENTS"

        @JvmStatic
        fun newInstance() = AddCourseInformationFragment()
    }

    /**
     * Checks the order and span of the two dates. It is an inner class so it can read the
     * fragment's formatted dates and binding.
     */
    inner class EndDateValidator : FieldValidator() {
        @Suppress("DEPRECATION")
        override fun validate(): Boolean = try {

            // Both values are display-format strings, parsed back with the same display format
            // that produced them.
            val startDateString = formattedStartDate
            var endDateString = formattedEndDate

            // When either date is missing it returns false without setting an error of its own.
            if(startDateString != null && endDateString != null) {

                val displayDateFormat = UpdateStudyFormHelper.displayDateFormat
                val startDate = displayDateFormat.parse(startDateString)
                val endDate = displayDateFormat.parse(endDateString)

                // The check is strict, so an end date equal to the start date passes here.
                if (startDate == null || endDate == null || endDate.before(startDate)) {
                    binding.addCourseInformationEndDate.setError(
                            getString(R.string.update_studies_add_course_error_end_before_start))
                    false

                } else {
                    // validate end date is no more than 7 years after start
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    calendar.add(Calendar.YEAR, 7) // add the max years

                    val valid = endDate.before(calendar.time)

                    if (!valid) {
                        binding.addCourseInformationEndDate.setError(
                                getString(R.string.update_studies_add_course_error_end_too_late_7_years))
                    }

                    valid
                }

            } else {
                false
            }

        } catch(e: ParseException) {
            // An unparseable date is logged at debug level and counts as invalid, with no field
            // error set.
            DhsLogger.tag(TAG).debug("parse exception", e)
            false
        }

    }

    /**
     * Contact hours are optional. An empty field passes, text that is not an integer gets a format
     * error, and integers outside 0 to 168 inclusive get a range error. For example "170" fails on
     * range and "abc" fails on format.
     */
    inner class ContactHoursValidator: FieldValidator() {
        override fun validate(): Boolean {
            val contactHoursValue = binding.addCourseInformationContactHours.text.toString()
            var valid: Boolean

            if(contactHoursValue.isNotEmpty()) {

                try {
                    val contactHours = contactHoursValue.toInt()
                    valid = contactHours >= 0 && contactHours < 169
                    if(!valid){
                        binding.addCourseInformationContactHours.error =
                                getString(R.string.update_studies_add_course_error_invalid_contact_hours_range)
                    }

                } catch (e: NumberFormatException) {
                    binding.addCourseInformationContactHours.error =
                            getString(R.string.update_studies_add_course_error_invalid_contact_hours_format)
                    valid = false
                }

            }
            else {
                valid = true
            }

            return valid
        }
    }


    /**
     * Set in onCreateView. It shows the list dialogs for study level and course, so those dialogs
     * need the view to have been created first.
     */
    private lateinit var helper: UpdateStudyFormHelper

    /**
     * Public and mutable, so another AddressValidationService can be assigned before
     * fetchCourseData runs in onResume.
     */
    var service: AddressValidationService = QuanoLinService(HttpConnectionManager())

    /**
     * Dates are kept in display format and stay null until picked or restored from the pending
     * course. Validators and visibility rules read these fields, not the picker widgets.
     */
    private var formattedStartDate: String? = null
    private var formattedEndDate: String? = null

    /**
     * Computed in fetchCourseData. It stays false until then, so course codes are typed freely
     * until the fetch decides otherwise.
     */
    private var allowanceEligible: Boolean = false
    /**
     * Set on every view creation and cleared by the first onResume after it, so the lists are
     * fetched once per view.
     */
    private var initialLoad: Boolean = false

    /**
     * Labels follow the same order as studyLevels, so a dialog index maps straight onto a level.
     */
    private var studyLevelLabels: List<String>? = null
    private var studyLevels: List<StudyLevel>? = null

    /**
     * courseLabels holds one more entry than courses: "Other" comes last, at index courses.size.
     */
    private var courses: List<Course>? = null
    private var courseLabels: List<String>? = null

    /**
     * True when the user picked "Other" or the saved course code matched no fetched course. The
     * course code then becomes mandatory and the fields become editable.
     */
    private var isOtherCourse: Boolean = false

    private var selectedStudyLevel: StudyLevel? = null
    private var selectedCourse: Course? = null

    /**
     * Assigned in onCreateView. Every validator and visibility rule reads it, so none of them may
     * run before the view exists.
     */
    private lateinit var binding: FragmentAddCourseInformationBinding


    /**
     * The order matters here. helper and binding must exist before setupViews; listeners and
     * picker limits are set before updateFieldVisibility; restored values are applied last. A
     * restored level is shown only as text; selectedStudyLevel is set later, when the fetched
     * levels are matched against the saved level code.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        helper = UpdateStudyFormHelper(requireActivity())

        binding = FragmentAddCourseInformationBinding.inflate(inflater, container, false)
        // No saved state means a first creation, so only then is the pending course restored.
        // The lists are fetched for every new view.
        initialLoad = true

        val v = binding.root
        setupViews()

        updateFieldVisibility()

        if(savedInstanceState == null) {
            populateFromPendingCourse()
        }

        return v
    }

    /**
     * The fetch runs here instead of in onCreateView, and the flag makes later resumes skip it.
     */
    override fun onResume() {
        super.onResume()

        if(initialLoad) {
            initialLoad = false
            fetchCourseData()
        }
    }

    override fun getNavigationResource(): Int = R.xml.navigational_back_done


    /**
     * Only the check icon saves; any other item goes to the base class.
     */
    override fun onItemSelected(item: Item): Boolean {
        val id = item.icon

        if(getString(R.string.checkIcon) == id) {
            saveCourse()
            return true
        }
        else {
            return super.onItemSelected(item)
        }
    }

    override fun getHelpResource(): Int = R.raw.update_studies_help_add


    /**
     * When a ceasing course has a user-chosen date, that date plus one day is used; otherwise the
     * current course's server end date plus one day. Both parse steps can yield null.
     */
    private val minStartDate: Date?
        get() {
            val info = coursesInformation()

            // for ceasing courses, we need to use the end date they selected
            val uiDate = info?.ceasingCourse?.update?.uiDate
            if (uiDate != null) {
                return StudyDateUtils.parseAltWithOffset(uiDate, 1)
            }

            return StudyDateUtils.parseWithOffset(info?.currentCourse?.serverEndDate, 1)
        }

    /**
     * Current course's end date plus 140 days. setupViews uses it as the start date picker's
     * maximum.
     */
    private val maxEndDate: Date?
        get() {
            return StudyDateUtils.parseWithOffset(coursesInformation()?.currentCourse?.serverEndDate, 140)
        }


    /**
     * Default and initial minimum for the pickers: the current course's end date plus one day.
     */
    private val dayAfterCurrentEnd: Date?
        get() {
            return StudyDateUtils.parseWithOffset(coursesInformation()?.currentCourse?.serverEndDate, 1)
        }

    val pendingNewCourse: NewCourse?
        get() = coursesInformation()?.pendingNewCourse

    private val pendingCourseDetailsOrNull: NewCourseDetails?
        get() = pendingNewCourse?.courseDetails

    /**
     * Reaches the same details as pendingCourseDetailsOrNull through coursesInformation()
     * directly, so both return null in the same cases.
     */
    private val pendingCourseDetails: NewCourseDetails?
        get() = coursesInformation()?.let { info ->
            info.pendingNewCourse?.courseDetails
        }

    /**
     * True only when all three conditions hold: the home-address flow is eligible, the study load
     * text equals the first entry of the study-load array, and the selected level is eligible for
     * relocation. With no level selected the result is false.
     */
    fun shouldNavigateToHomeAddress(): Boolean {
        val domain = coursesInformation()
        val homeInfo = domain?.homeAddressInfo

        val courseTypeFull = resources.getStringArray(R.array.add_course_study_load)[0]
        val courseTypeSelected = courseTypeFull == binding.addCourseInformationStudyLoad.text

        val selectedLevelEligible = selectedStudyLevel?.isEligibleForRelocation == true
        val eligibleForHomeAddressFlow = homeInfo?.isEligibleForHomeAddressFlow == true

        return eligibleForHomeAddressFlow && courseTypeSelected && selectedLevelEligible
    }

    fun navigateToHomeAddress() {
        navController.navigate(R.id.add_course_information_to_home_address)
    }

    /**
     * True when the allowance type is AUS or YAL, or when the domain has previous courses for the
     * selected level's code. With no level selected, only the allowance check can make it true.
     */
    fun hasPreviousStudy(): Boolean {
        val domain = coursesInformation()
        val allowanceType = domain?.allowanceType
        val studyLevelCode = selectedStudyLevel?.let { level -> level.code }

        val hasNoPriorStudy = allowanceType != null
                && UpdateStudyFormHelper.containsValue(allowanceType, AllowanceType.AUS, AllowanceType.YAL)
        val hasPriorCourses = studyLevelCode?.let { code ->
            domain?.getPreviousCoursesForLevelCode(code)?.isNotEmpty()
        } ?: false

        return hasNoPriorStudy || hasPriorCourses
    }

    fun navigateToPreviousStudy() {
        navController.navigate(R.id.add_course_information_to_previous_study)
    }

    /**
     * Nothing is saved or navigated unless every validator passes. The form's values are written
     * into the pending course in place before navigating.
     */
    fun saveCourse() {
        if(isFormValid) {

            // With no pending course nothing is written, but the navigation below still runs.
            pendingNewCourse?.let { course ->
                val details = course.courseDetails

                details.studyLevelLiteral = selectedStudyLevel?.let { level -> level.literal }
                details.studyLevelCode = selectedStudyLevel?.let { level -> level.code }
                // formatDateReverse turns the displayed date back into the server's date format,
                // the reverse of what populateFromPendingCourse applies.
                details.serverStartDate = StudyDateUtils.formatDateReverse(binding.addCourseInformationStartDate.text)
                details.serverEndDate = StudyDateUtils.formatDateReverse(binding.addCourseInformationEndDate.text)
                details.studyLoad = binding.addCourseInformationStudyLoad.text
                details.code = binding.addCourseInformationCourseCode.text.toString()
                details.title =  binding.addCourseInformationCourseTitle.text.toString()

                // An empty or non-numeric field stores null rather than failing;
                // ContactHoursValidator has already rejected bad non-empty text.
                try {
                    val contactHoursValue = binding.addCourseInformationContactHours.text.toString()
                    details.contactHours = contactHoursValue.toInt()

                } catch (e: NumberFormatException) {
                    details.contactHours = null
                }

                details.studentId = binding.addCourseInformationStudentId.text.toString()
                details.year12 = binding.addCourseInformationY12.value
                details.specialCircumstance = binding.addCourseInformationSpecialCircumstance.value
                details.studyInYear2012 = binding.addCourseInformationStudyIn2012.value
            }

            // The order sets priority: the home-address screen first, then previous study. Only
            // when neither applies is the pending course adopted here and the screen popped, so
            // the other two paths leave it pending for the next screen.
            if (shouldNavigateToHomeAddress()) {
                navigateToHomeAddress()
            }
            else if (hasPreviousStudy()) {
                navigateToPreviousStudy()
            }
            else {
                coursesInformation()?.adoptPendingCourse()
                navController.popBackStack()
            }

        }
    }

    /**
     * all() stops at the first false, so only the first failing validator in list order runs and
     * shows its error. Moving entries in createValidators changes which error the user sees first.
     */
    private val isFormValid: Boolean
        get() = createValidators().all { validator -> validator.validate() }
    
    /**
     * Builds validators in on-screen order. Their mandatory flags are computed at call time from
     * the current selections and question visibility.
     */
    private fun createValidators(): List<FieldValidator> {
        val domain = coursesInformation()
        // A missing allowance type defaults to OTHER, which is neither YAL nor AUS, so then only
        // isOtherCourse can make the course code mandatory.
        val allowanceType = domain?.allowanceType ?: AllowanceType.OTHER

        // Example: with allowance AUS and a master's level the code is required; with allowance
        // OTHER and a listed course it is optional; after choosing "Other" it is always required.
        val courseFieldMandatory = isOtherCourse
                || (UpdateStudyFormHelper.containsValue(allowanceType, AllowanceType.YAL, AllowanceType.AUS)
                && selectedStudyLevel?.isMastersCourse == true)

        // Eleven validators are added, within the initial capacity.
        val validatorList = ArrayList<FieldValidator>(16)

        validatorList.add(FieldValidator.optionsStringValidator(binding.addCourseInformationStudyLevel, binding.addCourseInformationStudyLevel.text, true))
        validatorList.add(FieldValidator.textValidator(binding.addCourseInformationCourseCode, binding.addCourseInformationCourseCode.text.toString(), courseFieldMandatory))
        validatorList.add(FieldValidator.textValidator(binding.addCourseInformationCourseTitle, binding.addCourseInformationCourseTitle.text.toString(), true))

        validatorList.add(FieldValidator.dateValidator(binding.addCourseInformationStartDate, formattedStartDate, true))
        validatorList.add(FieldValidator.dateValidator(binding.addCourseInformationEndDate, formattedEndDate, true))
        // Placed after both date validators, so with all() it runs only once both dates have
        // passed their own checks.
        validatorList.add(EndDateValidator())

        validatorList.add(FieldValidator.optionsStringValidator(binding.addCourseInformationStudyLoad, binding.addCourseInformationStudyLoad.text, true))
        validatorList.add(ContactHoursValidator())

        // Each yes/no answer is mandatory exactly when the matching show-predicate is true, the
        // same predicate that decides its visibility.
        validatorList.add(FieldValidator.yesNoValidator(binding.addCourseInformationY12,
            binding.addCourseInformationY12.value,
            shouldShowY12Question
        ))

        validatorList.add(FieldValidator.yesNoValidator(binding.addCourseInformationSpecialCircumstance,
            binding.addCourseInformationSpecialCircumstance.value,
            shouldShowSpecialCircumstance
        ))

        validatorList.add(FieldValidator.yesNoValidator(binding.addCourseInformationStudyIn2012,
            binding.addCourseInformationStudyIn2012.value,
            shouldShowStudyInYear2012
        ))

        return validatorList
    }


    val shouldShowStudyInYear2012: Boolean
        get() = when {
            !AssessmentUtils.isValidSession(session()) -> false
            else -> {

                // shown when:
                // - the Year 12 question is shown and answered Yes
                // - OR the special circumstance question is shown and answered Yes
                // - AND there are courses recorded for 2012

                val askPreviousCompletedY12Response = shouldShowY12Question && binding.addCourseInformationY12.value == true
                val librarySpecialCircumstances = shouldShowSpecialCircumstance && binding.addCourseInformationSpecialCircumstance.value == true

                if(askPreviousCompletedY12Response || librarySpecialCircumstances) {
                    // With no courses information this yields false.
                    coursesInformation()?.hasCoursesRecorded2012() ?: false
                }
                else {
                    false
                }
            }
        }

    /**
     * Shown only while the Year 12 question is visible and answered No; a null answer fails the
     * comparison with false. It reads the Y12 view's visibility, so it relies on
     * updateFieldVisibility having already updated that view.
     */
    val shouldShowSpecialCircumstance: Boolean
        get() = when {
            !AssessmentUtils.isValidSession(session()) -> false
            else -> binding.addCourseInformationY12.visibility == View.VISIBLE && false == binding.addCourseInformationY12.value
        }

    /**
     * Show the Year 12 question if the selected study level is eligible for the school kids bonus
     * and the selected end date is within 28 days of the system date.
     */
    val shouldShowY12Question: Boolean
        /**
         * With no selected level the eligibility is false, so the question stays hidden whatever
         * the date.
         */
        @Suppress("DEPRECATION")
        get() = when {

            // Must be logged in
            !AssessmentUtils.isValidSession(session()) -> false

            else -> {
                try {
                    // Must have an end date
                    if(formattedEndDate != null) {

                        // Must be eligible school kid bonus
                        val eligible = selectedStudyLevel?.isEligibleForSchoolKidsBonus ?: false
                        val systemDate = session().systemDateLong

                        // The session's system date is compared with the parsed end date over a
                        // window of 28 days, as the doc comment describes.
                        eligible && UpdateStudyFormHelper.isDateWithinDays(systemDate, UpdateStudyFormHelper.displayDateFormat.parse(formattedEndDate), 28)

                    } else {
                        false
                    }

                } catch (e: ParseException) {
                    // A date that fails to parse is logged with its stack trace and hides the
                    // question instead of throwing.
                    DhsLogger.tag(TAG).errorWithStack(e, "failed to parse $formattedEndDate")
                    false
                }
            }
        }

    /**
     * The course list is used only when the institution is allowance-eligible, the level is a
     * master's level and "Other" has not been chosen. Then both fields stop taking typed input,
     * and a tap opens the course dialog instead.
     */
    private fun updateCourseCodeFields() {
        // master's courses at eligible institutions are picked from the course list, unless "Other" was chosen
        val studyLevel = selectedStudyLevel

        val masterCourse = studyLevel?.isMastersCourse ?: false
        val pickFromList = allowanceEligible && !isOtherCourse && masterCourse
        val editable = !pickFromList

        // A null listener removes any earlier course-dialog listener when the fields become
        // editable again.
        val clickListener = if(pickFromList) {
            View.OnClickListener { _ ->
                showCourseTitlePrompt()
            }
        }
        else null

        binding.addCourseInformationCourseCode.isFocusableInTouchMode = editable
        binding.addCourseInformationCourseCode.inputType = if (editable) 1 else 0
        binding.addCourseInformationCourseCode.setOnClickListener(clickListener)

        binding.addCourseInformationCourseTitle.isFocusableInTouchMode = editable
        binding.addCourseInformationCourseTitle.inputType = if (editable) 1 else 0
        binding.addCourseInformationCourseTitle.setOnClickListener(clickListener)

    }

    /**
     * Wires prompts, listeners, picker limits and error-clearing watchers once per view;
     * populateFromPendingCourse and the fetch rely on these being in place.
     */
    private fun setupViews() {

        binding.actionBar.titleView.setText(R.string.course_details_title)

        // study level
        binding.addCourseInformationStudyLevel.setQuestion(getString(R.string.update_studies_add_course_study_level_prompt))
        binding.addCourseInformationStudyLevel.setOnClickListener(::onStudyLevelClick)

        binding.addCourseInformationStartDate.setQuestion(getString(R.string.update_studies_add_course_start_date_prompt))
        binding.addCourseInformationStartDate.setOnDateChangedListener(::onStartDateChanged)

        // start date ranges from the day after the current course ends to 140 days after it ends
        val minStartDate = minStartDate
        val maxEndDate = maxEndDate
        val dayAfterCurrentEnd = dayAfterCurrentEnd

        binding.addCourseInformationStartDate.setMinDate(minStartDate)
        binding.addCourseInformationStartDate.setMaxDate(maxEndDate)
        binding.addCourseInformationStartDate.setDefaultDate(dayAfterCurrentEnd)

        binding.addCourseInformationEndDate.setQuestion(getString(R.string.update_studies_add_course_end_date_prompt))
        binding.addCourseInformationEndDate.setOnDateChangedListener(::onEndDateChanged)

        // until a start date is picked, the end date starts from the day after the current course ends
        binding.addCourseInformationEndDate.setMinDate(dayAfterCurrentEnd)

        // study load
        binding.addCourseInformationStudyLoad.setQuestion(getString(R.string.update_studies_add_course_study_load_prompt))
        binding.addCourseInformationStudyLoad.setOnClickListener(::onStudyLoadClick)

        // yes/no questions
        val yesNoChangeListener = YesNoQuestion.ChoiceListener(::onCompletedY12Changed)

        UpdateStudyFormHelper.setupYesNoQuestion(binding.addCourseInformationY12,
                null,
                R.string.update_studies_cease_course_completed_y12_prompt,
                yesNoChangeListener)

        UpdateStudyFormHelper.setupYesNoQuestion(binding.addCourseInformationSpecialCircumstance,
                null,
                R.string.update_studies_cease_course_special_circumstance_prompt,
                yesNoChangeListener)

        UpdateStudyFormHelper.setupYesNoQuestion(binding.addCourseInformationStudyIn2012,
                null,
                R.string.update_studies_cease_course_study_in_2012_prompt,
                yesNoChangeListener)

        // set up error clearing for edit texts
        val courseCodeTextWatcher = UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addCourseInformationCourseCode)
        binding.addCourseInformationCourseCode.addTextChangedListener(courseCodeTextWatcher)

        val courseTitleTextWatcher = UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addCourseInformationCourseTitle)
        binding.addCourseInformationCourseTitle.addTextChangedListener(courseTitleTextWatcher)

        val contactHoursTextWatcher = UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addCourseInformationContactHours)
        binding.addCourseInformationContactHours.addTextChangedListener(contactHoursTextWatcher)

        val studentIdTextWatcher = UpdateStudyFormHelper.ErrorClearingTextWatcher(binding.addCourseInformationStudentId)
        binding.addCourseInformationStudentId.addTextChangedListener(studentIdTextWatcher)
    }

    /**
     * Order matters: Y12 visibility is set first because shouldShowSpecialCircumstance reads it,
     * and the 2012 question reads both earlier answers.
     */
    private fun updateFieldVisibility() {

        val selectedStudyLevel = this.selectedStudyLevel

        // Course code and title stay disabled until a study level is selected.
        binding.addCourseInformationCourseCode.isEnabled = selectedStudyLevel != null
        binding.addCourseInformationCourseTitle.isEnabled = selectedStudyLevel != null

        binding.addCourseInformationY12.visibility = if (shouldShowY12Question) View.VISIBLE else View.GONE
        binding.addCourseInformationSpecialCircumstance.visibility = if (shouldShowSpecialCircumstance) View.VISIBLE else View.GONE
        binding.addCourseInformationStudyIn2012.visibility = if (shouldShowStudyInYear2012) View.VISIBLE else View.GONE

    }

    /**
     * The allowance type's enum name is sent as the key. onSuccess runs only when the fetch
     * succeeds and applies the result on the UI thread.
     */
    private fun fetchAllowanceTypeData(allowanceType: AllowanceType): Task<Any>? {
        return service.studyLevels(session(), allowanceType.name)
                .onSuccess({fetchTask -> onAllowanceFetched(fetchTask); null }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Fetches the institution's course list, handled on the UI thread and only on success.
     */
    private fun fetchInstitution(institutionId: String): Task<Any>? {
        return service.courses(session(), institutionId)
                .onSuccess({fetchTask -> onInstitutionFetched(fetchTask); null }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Shows progress, then starts up to two fetches for the pending course and hides progress once
     * all of them finish. Eligibility is settled before the course fetch is decided, because that
     * fetch depends on it.
     */
    private fun fetchCourseData() {

        val domain = coursesInformation()
        showProgress()

        domain?.pendingNewCourse?.let { id ->
            val course = id

            val institution = course.institution
            val institutionId = institution.institutionId
            val allowanceType = domain.allowanceType

            val taskList = ArrayList<Task<*>>(2)

            if (allowanceType != null) {
                val allowanceTask = fetchAllowanceTypeData(allowanceType)

                if (allowanceTask != null) {
                    taskList.add(allowanceTask)
                    // Eligible means an institution of type Q, U or H together with an allowance
                    // of AUS or YAL. The flag is recomputed only when the allowance task was
                    // created.
                    allowanceEligible = UpdateStudyFormHelper.containsValue(institution.institutionTypeEnum,
                        InstitutionType.Q, InstitutionType.U, InstitutionType.H
                    ) && UpdateStudyFormHelper.containsValue(allowanceType, AllowanceType.AUS, AllowanceType.YAL)
                }
            }

            // Ineligible institutions never fetch courses, so courses stays null and course code
            // and title stay editable.
            if (allowanceEligible) {
                val institutionTask = fetchInstitution(institutionId)

                if (institutionTask != null) taskList.add(institutionTask)
            }

            // whenAll completes after every task has finished, succeeded or failed, and the
            // continuation always runs. An empty list completes at once and only hides progress.
            Task.whenAll(taskList)
                    .continueWith { task -> onRunTasksComplete(task) }
        }
    }

    /**
     * Restores the form from the pending course; onCreateView calls it only when there is no saved
     * state. The dialogs' selections are matched later, once the fetched lists arrive.
     */
    private fun populateFromPendingCourse() {
        coursesInformation()?.let { domain ->
            domain.pendingNewCourse?.let { id ->
                val course = id
                val details = course.courseDetails

                // A pending course with no server start date leaves the whole form blank, not just
                // the dates.
                if(TextUtils.isEmpty(details.serverStartDate)) {
                    return@let
                }

                // A parse failure here skips only the date pickers; the remaining fields below are
                // still restored.
                try {
                    formattedStartDate = StudyDateUtils.formatDate(details.serverStartDate)
                    formattedEndDate = StudyDateUtils.formatDate(details.serverEndDate)

                    // need the original selected date to populate the datepickers
                    formattedStartDate?.let { date ->
                        binding.addCourseInformationStartDate.setDate(UpdateStudyFormHelper.displayDateFormat.parse(date))
                    }
                    formattedEndDate?.let { date ->
                        binding.addCourseInformationEndDate.setDate(UpdateStudyFormHelper.displayDateFormat.parse(date))
                    }

                } catch (e: ParseException) {
                    DhsLogger.tag(TAG).errorWithStack(e, "failed to parse date ")
                }

                binding.addCourseInformationStudyLevel.setText(details.studyLevelLiteral)
                binding.addCourseInformationStudyLoad.setText(details.studyLoad)
                binding.addCourseInformationCourseCode.setText(details.code)
                binding.addCourseInformationCourseTitle.setText(details.title)

                // Formatting with Locale.ENGLISH keeps the digits in a form that toInt() parses
                // again on save. A null value gives an empty field.
                binding.addCourseInformationContactHours.setText(details.contactHours?.let { hours -> String.format(Locale.ENGLISH, "%d", hours) } ?: "")
                binding.addCourseInformationStudentId.setText(details.studentId)

                binding.addCourseInformationY12.value = details.year12
                binding.addCourseInformationSpecialCircumstance.value = details.specialCircumstance
                binding.addCourseInformationStudyIn2012.value = details.studyInYear2012
            }
        }
    }

    /**
     * Always hides progress. On failure it logs the error and each inner error of an
     * AggregateException, then reports a generic error; successful results were already applied in
     * the onSuccess handlers.
     */
    private fun onRunTasksComplete(task: Task<Void>): Void? {

        hideProgress()

        if(task.isFaulted) {
            val e = task.error
            DhsLogger.tag(TAG).errorWithStack(e, "problem running task")

            if(e is AggregateException) {
                e.innerThrowables.forEach { innerE ->
                    DhsLogger.tag(TAG).errorWithStack(innerE, "AggregateException")
                }
            }

            AssessmentUtils.reportError()
        }

        return null
    }


    /**
     * Offers the entries of the same study-load array that setStudyLoad indexes and
     * shouldNavigateToHomeAddress compares against.
     */
    private fun showStudyLoadDialog() {
        AlertDialog.Builder(requireActivity())
                .setTitle(R.string.add_course_study_load_prompt)
                .setItems(R.array.add_course_study_load, ::onStudyLoadSelectedDialog)
                .setNegativeButton(R.string.update_studies_cancel, null)
                .show()
    }

    private fun onAllowanceFetched(task: Task<*>) {
        // The cast is unchecked; the service result is taken to be a list of StudyLevel.
        val studyLevels = task.result as List<StudyLevel>
        onStudyLevelsLoaded(studyLevels)
    }

    private fun onInstitutionFetched(task: Task<*>) {
        val courses = task.result as List<Course>
        onCoursesLoaded(courses)
    }

    /**
     * The labels list is stored before it is filled, but it is the same object, so the stored
     * field sees the full list. "Other" is added last so its index equals courses.size.
     */
    private fun onCoursesLoaded(courses: List<Course>) {
        val labels = ArrayList<String>(courses.size + 1)

        this.courses = courses
        this.courseLabels = labels

        for(course in courses) {
            labels.add(course.name)
        }

        // append other
        labels.add("Other")

        matchCourseFromDetails()
    }

    /**
     * After storing the levels it reselects the pending course's saved level, if there is one.
     */
    private fun onStudyLevelsLoaded(studyLevels: List<StudyLevel>) {
        val labels = ArrayList<String>(studyLevels.size)

        this.studyLevels = studyLevels
        this.studyLevelLabels = labels

        for(level in studyLevels) {
            labels.add(level.literal)
        }

        matchStudyLevelFromDetails()
    }

    private fun showCourseTitlePrompt() {
        helper.showListDialog(R.string.update_studies_add_course_course_title_prompt, courseLabels, ::onCourseSelectedDialog)
    }

    /**
     * Matches the saved course code against the fetched courses. A match selects that course; no
     * match, or a missing list, marks the course as "Other". Only the flags change here, and
     * editability is refreshed the next time updateCourseCodeFields runs.
     */
    private fun matchCourseFromDetails() {
        val details = pendingCourseDetails

        if(details == null) {
            return
        }
        else {
            val code = details.code
            val title = details.title

            // When both code and title are empty, nothing is inferred and the flags stay as they
            // are.
            if(TextUtils.isEmpty(code) && TextUtils.isEmpty(title)) {
                return
            }

            this.courses?.let { courses ->
                for(course in courses) {
                    if(course.code == code) {
                        selectedCourse = course
                        isOtherCourse = false
                        return
                    }
                }
            }

            selectedCourse = null
            isOtherCourse = true
        }
    }

    /**
     * Finds the fetched level whose code equals the saved level code and selects it, which also
     * refreshes the code fields and question visibility.
     */
    private fun matchStudyLevelFromDetails() {
        val details = pendingCourseDetailsOrNull

        if(details == null) {
            return
        }
        else {
            val code = details.studyLevelCode

            if(TextUtils.isEmpty(code)) {
                return
            }

            studyLevels?.let { levels ->
                for(level in levels) {
                    if (level.code == code) {
                        selectStudyLevel(level)
                        break
                    }
                }
            }
        }
    }

    private fun showStudyLevelPrompt() {
        helper.showListDialog(R.string.update_studies_add_course_study_level_prompt, studyLevelLabels, ::onStudyLevelSelectedDialog)
    }


    /**
     * A negative index means the dialog was dismissed through a button, not a list choice, so it
     * is ignored.
     */
    private fun onCourseSelectedDialog(dialog: DialogInterface, which: Int) {
        if(which >= 0) {
            onCourseSelected(which)
        }
    }

    private fun onStudyLevelSelectedDialog(dialog: DialogInterface, which: Int) {
        if(which >= 0) {
            // The index is valid because the labels were built in the same order as studyLevels.
            val level = studyLevels?.get(which)

            if(level != null) {
                selectStudyLevel(level)
            }
        }
    }

    private fun onStudyLoadSelectedDialog(dialog: DialogInterface, which: Int) {
        if(which >= 0) {
            setStudyLoad(which)
        }
    }

    /**
     * Example: with 3 fetched courses the labels have 4 entries, and which == 3 selects "Other",
     * clears code and title and makes them editable. Any lower index fills both fields from that
     * course.
     */
    private fun onCourseSelected(which: Int) {

        isOtherCourse = which == courses?.size

        // Called after isOtherCourse is updated, because it reads that flag to decide whether the
        // fields are editable.
        updateCourseCodeFields()

        if(isOtherCourse) {
            selectedCourse = null
            binding.addCourseInformationCourseCode.setText("")
            binding.addCourseInformationCourseTitle.setText("")

        } else {
            val course = courses?.get(which)
            selectedCourse = course
            binding.addCourseInformationCourseCode.setText(course?.code)
            binding.addCourseInformationCourseTitle.setText(course?.name)
        }
    }

    /**
     * Sets the end date picker's minimum to the chosen start, so an earlier end date cannot be
     * picked. Question visibility is not refreshed, since it depends only on the end date.
     */
    private fun onStartDateChanged(value: Date) {

        val displayValue = UpdateStudyFormHelper.formatDate(value)
        setFormattedStartDate(displayValue)

        binding.addCourseInformationEndDate.setMinDate(value)
    }

    private fun onEndDateChanged(value: Date) {
        val dateStr = UpdateStudyFormHelper.formatDate(value)
        onEndDateSet(dateStr)
    }

    /**
     * The answer itself is not used; any change triggers a full visibility recompute.
     */
    private fun onCompletedY12Changed(value: Boolean) {
        updateFieldVisibility()
    }

    /**
     * Stores the end date and refreshes visibility, because the Year 12 question depends on how
     * close the end date is.
     */
    private fun onEndDateSet(value: String) {

        val dateStr = value
        formattedEndDate = dateStr
        updateFieldVisibility()

    }

    private fun onStudyLoadClick(v: View) {
        showStudyLoadDialog()
    }

    private fun onStudyLevelClick(v: View) {
        showStudyLevelPrompt()
    }

    /**
     * Public setter; it changes only the stored string, not the picker or its limits.
     */
    fun setFormattedStartDate(value: String) {
        formattedStartDate = value
    }

    /**
     * Compares by reference, so picking the same instance again does nothing, while an equal level
     * from a new fetch is applied again.
     */
    private fun selectStudyLevel(level: StudyLevel) {
        if(level !== selectedStudyLevel) {

            selectedStudyLevel = level
            updateCourseCodeFields()
            updateFieldVisibility()

            binding.addCourseInformationStudyLevel.setText(level.literal)
        }
    }

    /**
     * which indexes the same string array shown in showStudyLoadDialog.
     */
    private fun setStudyLoad(which: Int) {
        val studyLoad = binding.addCourseInformationStudyLoad.resources.getStringArray(R.array.add_course_study_load)[which]
        binding.addCourseInformationStudyLoad.setText(studyLoad)
    }
}
