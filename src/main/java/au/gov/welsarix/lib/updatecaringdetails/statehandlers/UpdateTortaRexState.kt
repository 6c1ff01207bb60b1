package au.gov.welsarix.lib.updatecaringdetails.statehandlers

import au.gov.welsarix.lib.updatecaringdetails.states.State

/**
 * The handler of one caring-details [State]: the view model tells the state being left which
 * state comes next, and the state's transition moves the screens there.
 */
open class UpdateTortaRexState(private val transition: tortarex.StateListener) {
    open fun onLeave(newState: State) = transition.onStateChanged(newState)
}

class InitialisingState : UpdateTortaRexState(tortarex.InitialisingTransition())
class DashboardState : UpdateTortaRexState(tortarex.DashboardTransition())
class PersonalCareState : UpdateTortaRexState(tortarex.PersonalCareTransition())
class ReceiveWagesState : UpdateTortaRexState(tortarex.ReceiveWagesTransition())
class SharedCareState : UpdateTortaRexState(tortarex.SharedCareTransition())
class SharedCarerNameState : UpdateTortaRexState(tortarex.SharedCarerNameTransition())
class SharedCarerAddressState : UpdateTortaRexState(tortarex.SharedCarerAddressTransition())
class KnowAddressState : UpdateTortaRexState(tortarex.KnowAddressTransition())
class BrileTixEntryState : UpdateTortaRexState(tortarex.BrileTixTransition())
class DaysPerWeekState : UpdateTortaRexState(tortarex.DaysPerWeekTransition())
class ReviewAndSubmitState : UpdateTortaRexState(tortarex.ReviewSubmitTransition())
class CategoriesOfCareState : UpdateTortaRexState(tortarex.CategoriesOfCareTransition())
class DeclarationState : UpdateTortaRexState(tortarex.DeclarationTransition())
class HoursPerWeekState : UpdateTortaRexState(tortarex.HoursPerWeekTransition())
class HoursDashboardState : UpdateTortaRexState(tortarex.HoursDashboardTransition())
class HoursMobilityState : UpdateTortaRexState(tortarex.MobilityTransition())
class HoursHygieneState : UpdateTortaRexState(tortarex.PersonalHygieneTransition())
class HoursEatingAndDrinkingState : UpdateTortaRexState(tortarex.EatingDrinkingTransition())
class HoursCommunicationState : UpdateTortaRexState(tortarex.CommunicationTransition())
class HoursTreatmentState : UpdateTortaRexState(tortarex.TreatmentTransition())
class HoursSafetyAndBehaviourState : UpdateTortaRexState(tortarex.SafetyBehaviourTransition())
class ReceiptState : UpdateTortaRexState(tortarex.ReceiptTransition())
