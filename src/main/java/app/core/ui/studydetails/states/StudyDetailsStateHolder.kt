package app.core.ui.studydetails.states

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.tortaren.State
import au.gov.welsarix.tortaren.events.TransitionToViewEvent

/**
 * What a study-details step holds beside its [State]: the global action that shows its screen
 * (0 while the step has no screen in the navigation graph). The view model tells the step being
 * left which step comes next; leaving moves to the next step's screen.
 */
open class StudyDetailsStateHolder(val actionId: Int = 0) {
    open fun onStateChanged(newState: State) {
        val next = newState.tortaRenState
        if (next.actionId != 0) {
            TransitionToViewEvent(javaClass.simpleName, newState, next.actionId).post()
        }
    }
}

class InitialState : StudyDetailsStateHolder()
class SummaryState : StudyDetailsStateHolder(R.id.sd_action_global_summaryFragment)
class CourseDetailsPreviousState : StudyDetailsStateHolder(R.id.sd_action_global_previousCourses)
class CourseDetailsCurrentState : StudyDetailsStateHolder(R.id.sd_action_global_currentCourseFragment)
class CourseDetailsFutureState : StudyDetailsStateHolder(R.id.sd_action_global_futureCourseFullDetailsFragment)
class CourseDetailsIntentState : StudyDetailsStateHolder(R.id.sd_action_global_futureCourseIntentFragment)
class RemoveFutureCourseState : StudyDetailsStateHolder(R.id.sd_action_global_removeCourseFragment)
class YalJskStudyPlanState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskStudyPlanFragment)
class YalJskReducedStudyLoadState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskReducedStudyLoadReasonFragment)
class YalJskStartDateState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskStartDateFragment)
class YalJskStudyingPreviousPeriodState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskPartTimeDuringPreviousPeriodFragment)
class YalJskPartTimeStudyDateState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskPartTimeStudyDateFragment)
class YalJskLowIncomeCardState : StudyDetailsStateHolder(R.id.sd_action_global_yalJskLicCardClaimFragment)
class AddCourseCompletedMasterState : StudyDetailsStateHolder(R.id.sd_action_global_qualificationFragment)
class AddCourseOptionsScreenState : StudyDetailsStateHolder(R.id.sd_action_global_courseOptionsFragment)
class AddCourseIntentStartDateState : StudyDetailsStateHolder(R.id.sd_action_global_startDateFragment)
class AddCourseNextStudyPeriodState : StudyDetailsStateHolder(R.id.sd_action_global_nextPeriodFragment)
class AddCourseStudyLevelSearchInfoState : StudyDetailsStateHolder(R.id.sd_action_global_studyLevelSearchInfoFragment)
class AddCourseStudyLevelState : StudyDetailsStateHolder(R.id.sd_action_global_studyLevelFragment)
class AddCoursePreviousStudyLevelState : StudyDetailsStateHolder(R.id.sd_action_global_previousStudyFragment)
class AddCoursePreviousCompletedLevelState : StudyDetailsStateHolder(R.id.sd_action_global_completedPreviousStudyFragment)
class AddCourseInstitutionSearchInfoState : StudyDetailsStateHolder(R.id.sd_action_global_institutionSearchInfoFragment)
class AddCourseInstitutionState : StudyDetailsStateHolder(R.id.sd_action_global_institutionFragment)
class AddCourseStudentIdState : StudyDetailsStateHolder(R.id.sd_action_global_studentIdFragment)
class AddCourseCourseNameTextInputState : StudyDetailsStateHolder(R.id.sd_action_global_courseNameTextInputFragment)
class AddCourseCourseNameSearchInfoState : StudyDetailsStateHolder(R.id.sd_action_global_courseNameSearchInfoFragment)
class AddCourseCourseNameState : StudyDetailsStateHolder(R.id.sd_action_global_courseNameFragment)
class AddCourseCourseCodeState : StudyDetailsStateHolder(R.id.sd_action_global_courseCodeFragment)
class AddCourseStudyMethodState : StudyDetailsStateHolder(R.id.sd_action_global_studyMethodFragment)
class AddCourseStudyStageSearchInfoState : StudyDetailsStateHolder(R.id.sd_action_global_studyStageSearchInfoFragment)
class AddCourseStudyStageState : StudyDetailsStateHolder(R.id.sd_action_global_studyStageFragment)
class AddCourseStudyCommencementState : StudyDetailsStateHolder(R.id.sd_action_global_studyCommencementPeriodFragment)
class AddCourseCourseDatesState : StudyDetailsStateHolder(R.id.sd_action_global_courseDatesFragment)
class AddCourseStudyDatesState : StudyDetailsStateHolder(R.id.sd_action_global_studyDatesFragment)
class AddCourseStudyLoadContactState : StudyDetailsStateHolder(R.id.sd_action_global_editStudyLoadContactHoursFragment)
class AddCourseCampusDetailsState : StudyDetailsStateHolder(R.id.sd_action_global_campusDetailsFragment)
class AddReviewInformationProvidedState : StudyDetailsStateHolder(R.id.sd_action_global_reviewInformationProvided)
class AddCourseNextStepsState : StudyDetailsStateHolder(R.id.sd_action_global_nextStepsFragment)
class ReceiptState : StudyDetailsStateHolder(R.id.sd_action_global_receiptFragment)
class ReviewAndSubmitIntentState : StudyDetailsStateHolder(R.id.sd_action_global_reviewAndSubmitIntentFragment)
class ReviewAndSubmitAddCourseState : StudyDetailsStateHolder(R.id.sd_action_global_reviewAndSubmitAddCourseFragment)
class ReviewAndSubmitRemoveCourseState : StudyDetailsStateHolder(R.id.sd_action_global_reviewAndSubmitRemoveFragment)
class ReviewAndSubmitDeclarationState : StudyDetailsStateHolder(R.id.sd_action_global_declarationFragment)
class ReviewAndSubmitEditState : StudyDetailsStateHolder(R.id.sd_action_global_reviewAndSubmitEditFragment)
class EditReviewInformationProvidedState : StudyDetailsStateHolder(R.id.sd_action_global_reviewInformationProvided)
class StudentStartUpLoanClaimOptionsState : StudyDetailsStateHolder(R.id.sd_action_global_studentLoanOptionFragment)
class StudentStartUpLoanStudyPeriodsQuestionState : StudyDetailsStateHolder(R.id.sd_action_global_periodsScreenFragment)
class StudentStartUpLoanPeriodSelectState : StudyDetailsStateHolder(R.id.sd_action_global_selectPeriodsFragment)
class StudentStartUpLoanClosedDetailsState : StudyDetailsStateHolder(R.id.sd_action_global_closedPeriodsFragment)
class HomeAddressInAustraliaState : StudyDetailsStateHolder(R.id.sd_action_global_inAustraliaFragment)
class HomeAddressPrefillState : StudyDetailsStateHolder(R.id.sd_action_global_addressPrefillFragment)
class HomeAddressRapidAddressState : StudyDetailsStateHolder(R.id.sd_action_global_brileTixFragment)
class HomeAddressFieldEntryState : StudyDetailsStateHolder(R.id.sd_action_global_addressFieldEntryFragment)
class HomeAddressFindOnMapState : StudyDetailsStateHolder(R.id.sd_action_global_googleMapFragment)
class StudyLoadPeriodsInputState : StudyDetailsStateHolder()
class StudyLoadDetailsState : StudyDetailsStateHolder()
class StudyLoadEnrolledAcademicYearState : StudyDetailsStateHolder()
class StudyLoadEnrolledLoadState : StudyDetailsStateHolder()
class StudyLoadLoadSelectionState : StudyDetailsStateHolder()
class EditStudyLoadContactState : StudyDetailsStateHolder(R.id.sd_action_global_editStudyLoadContactHoursFragment)
class EditCourseDatesState : StudyDetailsStateHolder(R.id.sd_action_global_editCourseDatesFragment)
class SslTermsAndConditionsState : StudyDetailsStateHolder(R.id.sd_action_global_sslTermsAndConditionFragment)
