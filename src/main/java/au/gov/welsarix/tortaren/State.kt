/*
 * Maps each named step of the study details screens to one StudyDetailsStateHolder, so callers can
 * pass a plain enum constant around and reach its holder through the property. Every holder is
 * built by a no-argument constructor when the State class is first initialized, all at once rather
 * than when a constant is first read. Because enum constants are singletons, each holder instance
 * lasts while the class stays loaded and is shared by every caller. The enum itself defines no
 * transitions between constants.
 */
package au.gov.welsarix.tortaren

import app.core.ui.studydetails.states.AddCoursePreviousStudyLevelState
import app.core.ui.studydetails.states.AddReviewInformationProvidedState
import app.core.ui.studydetails.states.CourseDetailsFutureState
import app.core.ui.studydetails.states.ReviewAndSubmitRemoveCourseState
import app.core.ui.studydetails.states.AddCourseCampusDetailsState
import app.core.ui.studydetails.states.AddCourseCompletedMasterState
import app.core.ui.studydetails.states.EditCourseDatesState
import app.core.ui.studydetails.states.CourseDetailsIntentState
import app.core.ui.studydetails.states.SslTermsAndConditionsState
import app.core.ui.studydetails.states.CourseDetailsPreviousState
import app.core.ui.studydetails.states.AddCoursePreviousCompletedLevelState
import app.core.ui.studydetails.states.ReceiptState
import app.core.ui.studydetails.states.EditReviewInformationProvidedState
import app.core.ui.studydetails.states.StudentStartUpLoanClosedDetailsState
import app.core.ui.studydetails.states.SummaryState
import app.core.ui.studydetails.states.AddCourseIntentStartDateState
import app.core.ui.studydetails.states.EditStudyLoadContactState
import app.core.ui.studydetails.states.AddCourseCourseCodeState
import app.core.ui.studydetails.states.StudentStartUpLoanStudyPeriodsQuestionState
import app.core.ui.studydetails.states.YalJskLowIncomeCardState
import app.core.ui.studydetails.states.AddCourseStudentIdState
import app.core.ui.studydetails.states.HomeAddressFieldEntryState
import app.core.ui.studydetails.states.AddCourseCourseDatesState
import app.core.ui.studydetails.states.StudentStartUpLoanPeriodSelectState
import app.core.ui.studydetails.states.YalJskStudyingPreviousPeriodState
import app.core.ui.studydetails.states.AddCourseStudyCommencementState
import app.core.ui.studydetails.states.HomeAddressFindOnMapState
import app.core.ui.studydetails.states.AddCourseCourseNameSearchInfoState
import app.core.ui.studydetails.states.StudentStartUpLoanClaimOptionsState
import app.core.ui.studydetails.states.YalJskPartTimeStudyDateState
import app.core.ui.studydetails.states.AddCourseStudyDatesState
import app.core.ui.studydetails.states.HomeAddressInAustraliaState
import app.core.ui.studydetails.states.StudyDetailsStateHolder
import app.core.ui.studydetails.states.AddCourseCourseNameState
import app.core.ui.studydetails.states.YalJskReducedStudyLoadState
import app.core.ui.studydetails.states.AddCourseStudyLevelSearchInfoState
import app.core.ui.studydetails.states.HomeAddressPrefillState
import app.core.ui.studydetails.states.StudyLoadDetailsState
import app.core.ui.studydetails.states.AddCourseCourseNameTextInputState
import app.core.ui.studydetails.states.YalJskStartDateState
import app.core.ui.studydetails.states.AddCourseStudyLevelState
import app.core.ui.studydetails.states.HomeAddressRapidAddressState
import app.core.ui.studydetails.states.StudyLoadEnrolledAcademicYearState
import app.core.ui.studydetails.states.AddCourseOptionsScreenState
import app.core.ui.studydetails.states.InitialState
import app.core.ui.studydetails.states.YalJskStudyPlanState
import app.core.ui.studydetails.states.AddCourseStudyLoadContactState
import app.core.ui.studydetails.states.StudyLoadEnrolledLoadState
import app.core.ui.studydetails.states.AddCourseInstitutionSearchInfoState
import app.core.ui.studydetails.states.RemoveFutureCourseState
import app.core.ui.studydetails.states.AddCourseInstitutionState
import app.core.ui.studydetails.states.AddCourseStudyMethodState
import app.core.ui.studydetails.states.ReviewAndSubmitAddCourseState
import app.core.ui.studydetails.states.StudyLoadLoadSelectionState
import app.core.ui.studydetails.states.AddCourseNextStudyPeriodState
import app.core.ui.studydetails.states.AddCourseStudyStageSearchInfoState
import app.core.ui.studydetails.states.ReviewAndSubmitDeclarationState
import app.core.ui.studydetails.states.StudyLoadPeriodsInputState
import app.core.ui.studydetails.states.AddCourseNextStepsState
import app.core.ui.studydetails.states.AddCourseStudyStageState
import app.core.ui.studydetails.states.ReviewAndSubmitEditState
import app.core.ui.studydetails.states.CourseDetailsCurrentState
import app.core.ui.studydetails.states.ReviewAndSubmitIntentState

/**
 * The constructor parameter is also a read-only property, so a constant's holder reference can
 * never be swapped, though anything the holder keeps is shared by all callers of that constant.
 */
enum class State(val tortaRenState: StudyDetailsStateHolder) {

    /**
     * Declared first, so INITIAL has ordinal 0 and heads values(); inserting above it or
     * reordering entries shifts every later ordinal, which matters to code that stores or compares
     * ordinals rather than names.
     */
    INITIAL(InitialState()),
    SUMMARY(SummaryState()),
    /**
     * Course details entries get one holder each for previous, current, future and intent, plus
     * one for removing a future course.
     */
    COURSE_DETAILS_PREVIOUS(CourseDetailsPreviousState()),
    COURSE_DETAILS_CURRENT(CourseDetailsCurrentState()),
    COURSE_DETAILS_FUTURE(CourseDetailsFutureState()),
    COURSE_DETAILS_INTENT(CourseDetailsIntentState()),
    REMOVE_FUTURE_COURSE(RemoveFutureCourseState()),

    YAL_JSK_STUDY_PLAN(YalJskStudyPlanState()),
    YAL_JSK_REDUCED_STUDY_LOAD(YalJskReducedStudyLoadState()),
    YAL_JSK_START_DATE(YalJskStartDateState()),
    YAL_JSK_STUDYING_PREVIOUS_PERIOD(YalJskStudyingPreviousPeriodState()),
    YAL_JSK_PART_TIME_STUDY_DATE(YalJskPartTimeStudyDateState()),
    YAL_JSK_LOW_INCOME_CARD(YalJskLowIncomeCardState()),

    /**
     * Each add-course entry constructs a distinct holder, so paired names such as
     * ADD_COURSE_STUDY_LEVEL_SEARCH_INFO and ADD_COURSE_STUDY_LEVEL never share an instance.
     */
    ADD_COURSE_COMPLETED_MASTER(AddCourseCompletedMasterState()),
    ADD_COURSE_OPTIONS_SCREEN(AddCourseOptionsScreenState()),
    ADD_COURSE_INTENT_START_DATE(AddCourseIntentStartDateState()),
    ADD_COURSE_NEXT_STUDY_PERIOD(AddCourseNextStudyPeriodState()),
    ADD_COURSE_STUDY_LEVEL_SEARCH_INFO(AddCourseStudyLevelSearchInfoState()),
    ADD_COURSE_STUDY_LEVEL(AddCourseStudyLevelState()),
    ADD_COURSE_PREVIOUS_STUDY_LEVEL(AddCoursePreviousStudyLevelState()),
    ADD_COURSE_PREVIOUS_COMPLETED_LEVEL(AddCoursePreviousCompletedLevelState()),
    ADD_COURSE_INSTITUTION_SEARCH_INFO(AddCourseInstitutionSearchInfoState()),
    ADD_COURSE_INSTITUTION(AddCourseInstitutionState()),
    ADD_COURSE_STUDENT_ID(AddCourseStudentIdState()),
    ADD_COURSE_COURSE_NAME_TEXT_INPUT(AddCourseCourseNameTextInputState()),
    ADD_COURSE_COURSE_NAME_SEARCH_INFO(AddCourseCourseNameSearchInfoState()),
    ADD_COURSE_COURSE_NAME(AddCourseCourseNameState()),
    ADD_COURSE_COURSE_CODE(AddCourseCourseCodeState()),
    ADD_COURSE_STUDY_METHOD(AddCourseStudyMethodState()),
    ADD_COURSE_STUDY_STAGE_SEARCH_INFO(AddCourseStudyStageSearchInfoState()),
    ADD_COURSE_STUDY_STAGE(AddCourseStudyStageState()),
    ADD_COURSE_STUDY_COMMENCEMENT(AddCourseStudyCommencementState()),
    ADD_COURSE_COURSE_DATES(AddCourseCourseDatesState()),
    ADD_COURSE_STUDY_DATES(AddCourseStudyDatesState()),
    ADD_COURSE_STUDY_LOAD_CONTACT(AddCourseStudyLoadContactState()),
    ADD_COURSE_CAMPUS_DETAILS(AddCourseCampusDetailsState()),
    /**
     * This name lacks the COURSE word of its neighbours, so valueOf needs this exact spelling; it
     * is separate from EDIT_REVIEW_INFORMATION_PROVIDED further down.
     */
    ADD_REVIEW_INFORMATION_PROVIDED(AddReviewInformationProvidedState()),
    ADD_COURSE_NEXT_STEPS(AddCourseNextStepsState()),
    /**
     * RECEIPT closes the add-course run in declaration order but has no group prefix;
     * valueOf("RECEIPT") returns it with its ReceiptState holder.
     */
    RECEIPT(ReceiptState()),

    /**
     * Review-and-submit entries differ only by suffix, so renaming one changes what valueOf
     * accepts and what name returns, while its holder class stays the same.
     */
    REVIEW_AND_SUBMIT_INTENT(ReviewAndSubmitIntentState()),
    REVIEW_AND_SUBMIT_ADD_COURSE(ReviewAndSubmitAddCourseState()),
    REVIEW_AND_SUBMIT_REMOVE_COURSE(ReviewAndSubmitRemoveCourseState()),
    REVIEW_AND_SUBMIT_DECLARATION(ReviewAndSubmitDeclarationState()),
    REVIEW_AND_SUBMIT_EDIT(ReviewAndSubmitEditState()),
    /**
     * Declared with the review group rather than with the EDIT entries near the end, so
     * ordinal-based code finds it here.
     */
    EDIT_REVIEW_INFORMATION_PROVIDED(EditReviewInformationProvidedState()),

    /**
     * Student start-up loan holders are built eagerly with all the rest, even when no caller reads
     * these constants.
     */
    STUDENT_START_UP_LOAN_CLAIM_OPTIONS(StudentStartUpLoanClaimOptionsState()),
    STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION(StudentStartUpLoanStudyPeriodsQuestionState()),
    STUDENT_START_UP_LOAN_PERIOD_SELECT(StudentStartUpLoanPeriodSelectState()),
    STUDENT_START_UP_LOAN_CLOSED_DETAILS(StudentStartUpLoanClosedDetailsState()),

    /**
     * HOME_ADDRESS_IN_AUSTRALIA is declared first of the home address entries, so values() lists
     * it before the prefill, rapid address, field entry and map entries.
     */
    HOME_ADDRESS_IN_AUSTRALIA(HomeAddressInAustraliaState()),
    HOME_ADDRESS_PREFILL(HomeAddressPrefillState()),
    HOME_ADDRESS_RAPID_ADDRESS(HomeAddressRapidAddressState()),
    HOME_ADDRESS_FIELD_ENTRY(HomeAddressFieldEntryState()),
    HOME_ADDRESS_FIND_ON_MAP(HomeAddressFindOnMapState()),

    STUDY_LOAD_PERIODS_INPUT(StudyLoadPeriodsInputState()),
    STUDY_LOAD_DETAILS(StudyLoadDetailsState()),
    STUDY_LOAD_ENROLLED_ACADEMIC_YEAR(StudyLoadEnrolledAcademicYearState()),
    STUDY_LOAD_ENROLLED_LOAD(StudyLoadEnrolledLoadState()),
    STUDY_LOAD_LOAD_SELECTION(StudyLoadLoadSelectionState()),

    /**
     * Edit entries come after every other group, so only the terms entry below has a higher
     * ordinal.
     */
    EDIT_STUDY_LOAD_CONTACT(EditStudyLoadContactState()),
    EDIT_COURSE_DATES(EditCourseDatesState()),
    /**
     * Last constant, so its ordinal is values().size minus one; a constant added after it needs a
     * comma here.
     */
    SSL_TERMS_AND_CONDITIONS(SslTermsAndConditionsState())
}
