/*
 * Event subclass that carries one State value, read through its state property.
 */
package au.gov.welsarix.elvinor.myo.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.myo.model.State

class TransitionToViewEvent(val state: State) : Event() {}
