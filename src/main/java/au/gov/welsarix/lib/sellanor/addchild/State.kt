/*
 * Lists the screens of the add-child flow, each tied to one CcsAddChildState that supplies its
 * behaviour and view. A state name from JavaScript becomes a constant by exact name lookup. The
 * view model uses the constant both to scope JavaScript property names and to tell the outgoing
 * state's handler about a change.
 */
package au.gov.welsarix.lib.sellanor.addchild

import app.core.shared.lib.childcare.addchild.CcsAddChildState
import app.core.shared.lib.childcare.addchild.adultsupervision.AdultSupervisionState
import app.core.shared.lib.childcare.addchild.claimdashboard.ClaimDashboardState
import app.core.shared.lib.childcare.addchild.declaration.DeclarationState
import app.core.shared.lib.childcare.addchild.disability.DisabilityState
import app.core.shared.lib.childcare.addchild.editorremove.EditOrRemoveState
import app.core.shared.lib.childcare.addchild.enrolmentdetails.EnrolmentDetailsState
import app.core.shared.lib.childcare.addchild.financialhardship.FinancialHardshipState
import app.core.shared.lib.childcare.addchild.financialhardshipmessage.FinancialHardshipMessageState
import app.core.shared.lib.childcare.addchild.incorrectreasons.IncorrectReasonsState
import app.core.shared.lib.childcare.addchild.initialising.InitialisingState
import app.core.shared.lib.childcare.addchild.introduction.IntroductionState
import app.core.shared.lib.childcare.addchild.leftalone.LeftAloneState
import app.core.shared.lib.childcare.addchild.levelofstudy.LevelOfStudyState
import app.core.shared.lib.childcare.addchild.medicaredetails.MedicareDetailsState
import app.core.shared.lib.childcare.addchild.noenrolments.NoEnrolmentsState
import app.core.shared.lib.childcare.addchild.primaryschoolstartdate.PrimarySchoolStartDateState
import app.core.shared.lib.childcare.addchild.providerdashboard.ProviderDashboardState
import app.core.shared.lib.childcare.addchild.review.ReviewState
import app.core.shared.lib.childcare.addchild.secondaryschoolstartdate.SecondarySchoolStartDateState
import app.core.shared.lib.childcare.addchild.sessiondetails.SessionDetailsState
import app.core.shared.lib.childcare.addchild.startclaim.StartClaimState
import app.core.shared.lib.childcare.addchild.studyexemption.StudyExemptionState
import app.core.shared.lib.childcare.addchild.studyexemptionperiod.StudyExemptionPeriodState
import app.core.shared.lib.childcare.addchild.studyexemptionreason.StudyExemptionReasonState
import app.core.shared.lib.childcare.addchild.studystartdate.StudyStartDateState
import app.core.shared.lib.childcare.addchild.transitiontowork.TransitionToWorkState

/**
 * The constant names match the state names used by the JavaScript library.
 */
enum class State(val ccsAddChildState: CcsAddChildState) {
    /**
     * INITIALISING is the starting value in both the view model and the global view observable,
     * and while it holds, the loading flag stays false. Each handler object is created once when
     * the enum is first used and is shared by every user of that constant, so any data it holds
     * outlives a single flow.
     */
    INITIALISING(InitialisingState()),
    INTRODUCTION(IntroductionState()),
    FINANCIAL_HARDSHIP(FinancialHardshipState()),
    FINANCIAL_HARDSHIP_MESSAGE(FinancialHardshipMessageState()),
    TRANSITION_TO_WORK(TransitionToWorkState()),
    START_CLAIM(StartClaimState()),
    CLAIM_DASHBOARD(ClaimDashboardState()),
    EDIT_OR_REMOVE(EditOrRemoveState()),
    MEDICARE_DETAILS(MedicareDetailsState()),
    DISABILITY(DisabilityState()),
    NO_ENROLMENTS(NoEnrolmentsState()),
    PROVIDER_DASHBOARD(ProviderDashboardState()),
    ENROLMENT_DETAILS(EnrolmentDetailsState()),
    SESSION_DETAILS(SessionDetailsState()),
    INCORRECT_REASONS(IncorrectReasonsState()),
    LEVEL_OF_STUDY(LevelOfStudyState()),
    STUDY_START_DATE(StudyStartDateState()),
    PRIMARY_SCHOOL_START_DATE(PrimarySchoolStartDateState()),
    SECONDARY_SCHOOL_START_DATE(SecondarySchoolStartDateState()),
    STUDY_EXEMPTION(StudyExemptionState()),
    STUDY_EXEMPTION_REASON(StudyExemptionReasonState()),
    STUDY_EXEMPTION_PERIOD(StudyExemptionPeriodState()),
    ADULT_SUPERVISION(AdultSupervisionState()),
    LEFT_ALONE(LeftAloneState()),
    REVIEW(ReviewState()),
    DECLARATION(DeclarationState());

    /**
     * Delegates to the state's handler, so the view shown for a constant is chosen there rather
     * than in this enum.
     */
    fun getViewId(): Int = ccsAddChildState.getViewId()

    companion object {
        // Lookup is exact and case-sensitive: "REVIEW" gives REVIEW, while "review" or an unknown
        // name makes valueOf throw IllegalArgumentException. JavaScript state names must therefore
        // match the constant names character for character.
        fun fromJavaScriptState(javaScriptState: String): State = valueOf(javaScriptState)
    }
}
