/*
 * Event carrying a single boolean, isUseDefaultRadius.
 */
package au.gov.welsarix.elvinor.locator.events

import au.gov.welsarix.elvinor.common.events.Event

class RefreshMapEvent(val isUseDefaultRadius: Boolean) : Event()
