/*
 * Event whose only value is a URL string, fixed once constructed.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class GetOnlineClaimsEvent(val url: String) : Event()
