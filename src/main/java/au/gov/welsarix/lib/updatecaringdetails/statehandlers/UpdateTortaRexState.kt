package au.gov.welsarix.lib.updatecaringdetails.statehandlers

import au.gov.welsarix.lib.updatecaringdetails.states.State

/**
 * The handler of one caring-details [State]: the view model tells the state being left which
 * state comes next. A state with nothing to do on leaving keeps the default.
 */
open class UpdateTortaRexState {
    open fun onLeave(newState: State) {}
}

class InitialisingState : UpdateTortaRexState()
class DashboardState : UpdateTortaRexState()
class PersonalCareState : UpdateTortaRexState()
class ReceiveWagesState : UpdateTortaRexState()
class SharedCareState : UpdateTortaRexState()
class SharedCarerNameState : UpdateTortaRexState()
class SharedCarerAddressState : UpdateTortaRexState()
class KnowAddressState : UpdateTortaRexState()
class BrileTixEntryState : UpdateTortaRexState()
class DaysPerWeekState : UpdateTortaRexState()
class ReviewAndSubmitState : UpdateTortaRexState()
class CategoriesOfCareState : UpdateTortaRexState()
class DeclarationState : UpdateTortaRexState()
class HoursPerWeekState : UpdateTortaRexState()
class HoursDashboardState : UpdateTortaRexState()
class HoursMobilityState : UpdateTortaRexState()
class HoursHygieneState : UpdateTortaRexState()
class HoursEatingAndDrinkingState : UpdateTortaRexState()
class HoursCommunicationState : UpdateTortaRexState()
class HoursTreatmentState : UpdateTortaRexState()
class HoursSafetyAndBehaviourState : UpdateTortaRexState()
class ReceiptState : UpdateTortaRexState()
