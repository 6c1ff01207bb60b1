/*
 * Event carrying a single visibility flag.
 */
package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event

class ShowUpdateScreenEvent(val isVisible: Boolean) : Event()
