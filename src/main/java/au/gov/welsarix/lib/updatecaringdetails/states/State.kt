package au.gov.welsarix.lib.updatecaringdetails.states

import au.gov.welsarix.lib.updatecaringdetails.statehandlers.CategoriesOfCareState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.DashboardState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.DaysPerWeekState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.DeclarationState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursCommunicationState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursDashboardState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursEatingAndDrinkingState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursHygieneState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursMobilityState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursPerWeekState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursSafetyAndBehaviourState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.HoursTreatmentState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.InitialisingState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.KnowAddressState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.PersonalCareState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.BrileTixEntryState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.ReceiptState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.ReceiveWagesState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.ReviewAndSubmitState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.SharedCarerAddressState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.SharedCarerNameState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.SharedCareState
import au.gov.welsarix.lib.updatecaringdetails.statehandlers.UpdateTortaRexState

/**
 * enum class defines the states [State] used for navigation
 * and maps each of them to the corresponding [UpdateTortaRexState].
 */
enum class State(val updateTortaRexState: UpdateTortaRexState) {
    /**
     * Each constant builds its handler once, when the enum is first loaded, so every navigation to
     * that state reuses the same UpdateTortaRexState instance. Any field a handler keeps
     * therefore lasts as long as the process and is shared by every event that names the state.
     */
    INITIALISING(InitialisingState()),
    DASHBOARD(DashboardState()),
    PERSONAL_CARE(PersonalCareState()),
    RECEIVE_WAGES(ReceiveWagesState()),
    SHARED_CARE(SharedCareState()),
    SHARED_CARER_NAME(SharedCarerNameState()),
    SHARED_CARER_ADDRESS(SharedCarerAddressState()),
    KNOW_ADDRESS(KnowAddressState()),
    RAPID_ADDRESS_ENTRY(BrileTixEntryState()),
    DAYS_PER_WEEK(DaysPerWeekState()),
    REVIEW_AND_SUBMIT(ReviewAndSubmitState()),
    CATEGORIES_OF_CARE(CategoriesOfCareState()),
    DECLARATION(DeclarationState()),
    HOURS_PER_WEEK(HoursPerWeekState()),
    HOURS_DASHBOARD(HoursDashboardState()),
    HOURS_MOBILITY(HoursMobilityState()),
    HOURS_HYGIENE(HoursHygieneState()),
    HOURS_EATING_AND_DRINKING(HoursEatingAndDrinkingState()),
    HOURS_COMMUNICATION(HoursCommunicationState()),
    HOURS_TREATMENT(HoursTreatmentState()),
    HOURS_SAFETY_AND_BEHAVIOUR(HoursSafetyAndBehaviourState()),
    /**
     * A State travels inside NavigateUpEvent, PopToStateEvent and TransitionToViewEvent. A
     * constant added here is reachable only if events name it, and the handler it pairs with sits
     * right beside it.
     */
    RECEIPT(ReceiptState()),
}
