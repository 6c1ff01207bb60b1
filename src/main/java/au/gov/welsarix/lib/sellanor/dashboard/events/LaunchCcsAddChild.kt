/*
 * Add-child launch event; the claim id and GUID may each be null.
 */
package au.gov.welsarix.lib.sellanor.dashboard.events

import au.gov.welsarix.elvinor.common.events.Event

class LaunchCcsAddChild(val claimId: String?, val claimGuid: String?) : Event()
