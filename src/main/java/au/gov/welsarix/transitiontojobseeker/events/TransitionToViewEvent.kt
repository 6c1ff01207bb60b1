package au.gov.welsarix.transitiontojobseeker.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.transitiontojobseeker.State

/**
 * An event signalling a transition from the current state specified,
 * to the specified next toState, carrying the provided action id.
 */
class TransitionToViewEvent(val fromState:String,val toState: State,val actionId:Int): Event()
