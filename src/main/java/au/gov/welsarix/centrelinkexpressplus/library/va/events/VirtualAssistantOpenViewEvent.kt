/*
 * Event carrying the success count taken from an open-view voice-biometrics message.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import au.gov.welsarix.elvinor.common.events.Event

class VirtualAssistantOpenViewEvent(val successCount: Int) : Event()
