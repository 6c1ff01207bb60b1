/*
 * Event that carries one ViewGroup, exposed as newView, to receivers.
 */
package au.gov.welsarix.ccscalltoaction.events

import android.view.ViewGroup
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val newView: ViewGroup) : Event()
