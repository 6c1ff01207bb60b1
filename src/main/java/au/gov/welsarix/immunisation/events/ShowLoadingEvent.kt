/*
 * Event carrying a nullable Boolean, so visible can be true, false or null.
 */
package au.gov.welsarix.immunisation.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowLoadingEvent(val visible: Boolean?) : Event()
