/*
 * Maps each named state to one navigation object by binding every enum constant to its own
 * instance of a navigation class, exposed through the AacBaseBinding type. The instances are built
 * once, when the enum class is first initialised, and kept for as long as the class stays loaded.
 * Code holding a State reaches that state's navigation through tortaRenState rather than
 * constructing one. No two constants use the same navigation class.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren

import navigation.AacBaseBinding
import app.study.navigation.AddressFieldEntryNavigation
import app.study.navigation.AddressPrefillNavigation
import app.study.navigation.CampusDetailsNavigation
import navigation.CompletedMasterNavigation
import app.study.navigation.CompletedPreviousStudyNavigation
import app.study.navigation.CourseCodeNavigation
import app.study.navigation.CourseDatesNavigation
import app.study.navigation.CourseNameNavigation
import app.study.navigation.CourseNameSearchInfoNavigation
import app.study.navigation.CourseNameTextInputNavigation
import app.study.navigation.CourseOptionsNavigation
import app.study.navigation.CurrentCourseNavigation
import app.study.navigation.DeclarationNavigation
import app.study.navigation.EditCourseDatesNavigation
import app.study.navigation.EditStudyLoadContactHoursNavigation
import app.study.navigation.FutureCourseFullDetailsNavigation
import app.study.navigation.FutureCourseIntentNavigation
import app.study.navigation.GoogleMapNavigation
import app.study.navigation.InAustraliaNavigation
import app.study.navigation.InitialNavigation
import app.study.navigation.InstitutionNavigation
import app.study.navigation.InstitutionSearchInfoNavigation
import navigation.IntentStartDateNavigation
import app.study.navigation.NextPeriodNavigation
import app.study.navigation.NextStepsNavigation
import app.study.navigation.PreviousCoursesNavigation
import app.study.navigation.PreviousStudyNavigation
import app.study.navigation.BrileTixNavigation
import app.study.navigation.ReasonNotFirstStudyPeriodNavigation
import navigation.ReceiptNavigation
import app.study.navigation.RemoveCourseNavigation
import app.study.navigation.ReviewAndSubmitAddCourseNavigation
import app.study.navigation.ReviewAndSubmitEditNavigation
import navigation.ReviewAndSubmitIntentNavigation
import navigation.ReviewAndSubmitRemoveCourseNavigation
import app.study.navigation.ReviewInformationProvidedActionNavigation
import app.study.navigation.ReviewInformationProvidedNavigation
import navigation.SslTermsAndConditionsNavigation
import navigation.StudentIdNavigation
import navigation.StudentStartUpLoanClaimOptionsNavigation
import navigation.StudentStartUpLoanClosedDetailsNavigation
import navigation.StudentStartUpLoanPeriodSelectNavigation
import navigation.StudentStartUpLoanStudyPeriodsQuestionNavigation
import navigation.StudyCommencementNavigation
import navigation.StudyDatesNavigation
import navigation.StudyLevelNavigation
import navigation.StudyLevelSearchInfoNavigation
import navigation.StudyLoadContactNavigation
import navigation.StudyLoadDetailsNavigation
import navigation.StudyLoadEnrolledAcademicYearNavigation
import navigation.StudyLoadEnrolledLoadNavigation
import navigation.StudyMethodNavigation
import app.study.navigation.StudyPeriodInputNavigation
import app.study.navigation.StudySelectionNavigation
import app.study.navigation.StudyStageNavigation
import navigation.StudyStageSearchInfoNavigation
import app.study.navigation.SummaryNavigation
import app.study.navigation.YalJskLicCardClaimNavigation
import app.study.navigation.YalJskPartTimeDuringPreviousPeriodNavigation
import app.study.navigation.YalJskPartTimeStudyDateNavigation
import app.study.navigation.YalJskReducedStudyLoadReasonNavigation
import app.study.navigation.YalJskStartDateNavigation
import app.study.navigation.YalJskStudyPlanNavigation

/**
 * tortaRenState is a read-only val fixed at construction, so a constant's binding cannot be
 * swapped at runtime; a different navigation for a state means changing its entry here. Callers
 * see only the AacBaseBinding type and must cast to reach anything a concrete navigation class
 * adds.
 */
enum class State(val tortaRenState: AacBaseBinding) {
    /**
     * Declaration order sets each ordinal and the order of values() and entries, with INITIAL at 0
     * and SSL_TERMS_AND_CONDITIONS last at 62; inserting or moving a constant shifts every later
     * ordinal, which matters to any code that stores or compares ordinals instead of names.
     */
    INITIAL(InitialNavigation()),
    /**
     * Enum constants are singletons, so SUMMARY and every other constant hand the same binding
     * object to every caller; any state a navigation object keeps is shared by all uses of that
     * constant.
     */
    SUMMARY(SummaryNavigation()),
    /**
     * If any navigation constructor in this list throws, the whole enum fails on first access with
     * ExceptionInInitializerError, and later accesses to State fail with NoClassDefFoundError, not
     * just the faulty constant.
     */
    COURSE_DETAILS_PREVIOUS(PreviousCoursesNavigation()),
    COURSE_DETAILS_CURRENT(CurrentCourseNavigation()),
    COURSE_DETAILS_FUTURE(FutureCourseFullDetailsNavigation()),
    COURSE_DETAILS_INTENT(FutureCourseIntentNavigation()),
    REMOVE_FUTURE_COURSE(RemoveCourseNavigation()),
    /**
     * Grouping the YAL_JSK_ constants together has no effect on behaviour; valueOf matches on the
     * constant's name alone, so renaming one breaks any lookup by its string name.
     */
    YAL_JSK_STUDY_PLAN(YalJskStudyPlanNavigation()),
    YAL_JSK_REDUCED_STUDY_LOAD(YalJskReducedStudyLoadReasonNavigation()),
    YAL_JSK_START_DATE(YalJskStartDateNavigation()),
    YAL_JSK_STUDYING_PREVIOUS_PERIOD(YalJskPartTimeDuringPreviousPeriodNavigation()),
    YAL_JSK_PART_TIME_STUDY_DATE(YalJskPartTimeStudyDateNavigation()),
    YAL_JSK_LOW_INCOME_CARD(YalJskLicCardClaimNavigation()),
    ADD_COURSE_COMPLETED_MASTER(CompletedMasterNavigation()),
    ADD_COURSE_OPTIONS_SCREEN(CourseOptionsNavigation()),
    ADD_COURSE_INTENT_START_DATE(IntentStartDateNavigation()),
    ADD_COURSE_NEXT_STUDY_PERIOD(NextPeriodNavigation()),
    ADD_COURSE_REASON_NOT_FIRST_STUDY_PERIOD(ReasonNotFirstStudyPeriodNavigation()),
    ADD_COURSE_STUDY_LEVEL_SEARCH_INFO(StudyLevelSearchInfoNavigation()),
    ADD_COURSE_STUDY_LEVEL(StudyLevelNavigation()),
    /**
     * Constant names do not always echo their classes: this one binds PreviousStudyNavigation, and
     * COURSE_DETAILS_FUTURE binds FutureCourseFullDetailsNavigation, so search by constant rather
     * than by class name.
     */
    ADD_COURSE_PREVIOUS_STUDY_LEVEL(PreviousStudyNavigation()),
    ADD_COURSE_PREVIOUS_COMPLETED_LEVEL(CompletedPreviousStudyNavigation()),
    ADD_COURSE_INSTITUTION_SEARCH_INFO(InstitutionSearchInfoNavigation()),
    ADD_COURSE_INSTITUTION(InstitutionNavigation()),
    ADD_COURSE_STUDENT_ID(StudentIdNavigation()),
    ADD_COURSE_COURSE_NAME_TEXT_INPUT(CourseNameTextInputNavigation()),
    ADD_COURSE_COURSE_NAME_SEARCH_INFO(CourseNameSearchInfoNavigation()),
    ADD_COURSE_COURSE_NAME(CourseNameNavigation()),
    ADD_COURSE_COURSE_CODE(CourseCodeNavigation()),
    ADD_COURSE_STUDY_METHOD(StudyMethodNavigation()),
    ADD_COURSE_STUDY_STAGE_SEARCH_INFO(StudyStageSearchInfoNavigation()),
    ADD_COURSE_STUDY_STAGE(StudyStageNavigation()),
    ADD_COURSE_STUDY_COMMENCEMENT(StudyCommencementNavigation()),
    ADD_COURSE_COURSE_DATES(CourseDatesNavigation()),
    ADD_COURSE_STUDY_DATES(StudyDatesNavigation()),
    ADD_COURSE_STUDY_LOAD_CONTACT(StudyLoadContactNavigation()),
    ADD_COURSE_CAMPUS_DETAILS(CampusDetailsNavigation()),
    /**
     * EDIT_REVIEW_INFORMATION_PROVIDED further down binds
     * ReviewInformationProvidedActionNavigation, a different class, so the add and edit review
     * steps are served by separate navigation objects.
     */
    ADD_REVIEW_INFORMATION_PROVIDED(ReviewInformationProvidedNavigation()),
    ADD_COURSE_NEXT_STEPS(NextStepsNavigation()),
    RECEIPT(ReceiptNavigation()),
    REVIEW_AND_SUBMIT_INTENT(ReviewAndSubmitIntentNavigation()),
    REVIEW_AND_SUBMIT_ADD_COURSE(ReviewAndSubmitAddCourseNavigation()),
    REVIEW_AND_SUBMIT_REMOVE_COURSE(ReviewAndSubmitRemoveCourseNavigation()),
    REVIEW_AND_SUBMIT_DECLARATION(DeclarationNavigation()),
    REVIEW_AND_SUBMIT_EDIT(ReviewAndSubmitEditNavigation()),
    EDIT_REVIEW_INFORMATION_PROVIDED(ReviewInformationProvidedActionNavigation()),
    STUDENT_START_UP_LOAN_CLAIM_OPTIONS(StudentStartUpLoanClaimOptionsNavigation()),
    STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION(StudentStartUpLoanStudyPeriodsQuestionNavigation()),
    STUDENT_START_UP_LOAN_PERIOD_SELECT(StudentStartUpLoanPeriodSelectNavigation()),
    STUDENT_START_UP_LOAN_CLOSED_DETAILS(StudentStartUpLoanClosedDetailsNavigation()),
    HOME_ADDRESS_IN_AUSTRALIA(InAustraliaNavigation()),
    HOME_ADDRESS_PREFILL(AddressPrefillNavigation()),
    /**
     * BrileTixNavigation is the only class among the HOME_ADDRESS_ entries whose name shares no
     * word with its constant.
     */
    HOME_ADDRESS_RAPID_ADDRESS(BrileTixNavigation()),
    HOME_ADDRESS_FIELD_ENTRY(AddressFieldEntryNavigation()),
    HOME_ADDRESS_FIND_ON_MAP(GoogleMapNavigation()),
    STUDY_LOAD_PERIODS_INPUT(StudyPeriodInputNavigation()),
    STUDY_LOAD_DETAILS(StudyLoadDetailsNavigation()),
    STUDY_LOAD_ENROLLED_ACADEMIC_YEAR(StudyLoadEnrolledAcademicYearNavigation()),
    STUDY_LOAD_ENROLLED_LOAD(StudyLoadEnrolledLoadNavigation()),
    STUDY_LOAD_LOAD_SELECTION(StudySelectionNavigation()),
    EDIT_STUDY_LOAD_CONTACT(EditStudyLoadContactHoursNavigation()),
    EDIT_COURSE_DATES(EditCourseDatesNavigation()),
    /**
     * The semicolon ends the entry list; the empty body means State adds no members beyond
     * tortaRenState and those every enum has.
     */
    SSL_TERMS_AND_CONDITIONS(SslTermsAndConditionsNavigation());
}
