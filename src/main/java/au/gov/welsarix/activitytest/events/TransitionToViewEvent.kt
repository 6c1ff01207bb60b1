/*
 * Event carrying a State value for subscribers to act on.
 */
package au.gov.welsarix.activitytest.events

import au.gov.welsarix.activitytest.State
import au.gov.welsarix.elvinor.common.events.Event

class TransitionToViewEvent(val state: State): Event()
