/*
 * Event pairing a non-null id with a URL string, both fixed once constructed.
 */
package au.gov.welsarix.elvinor.ccm.events

import au.gov.welsarix.elvinor.common.events.Event

class GetAccessCodeEvent(val id: String, val url: String) : Event()
