/*
 * Event with no payload, posted by the voice-biometrics handler when a voiceprint fails.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va.events

import au.gov.welsarix.elvinor.common.events.Event

class VirtualAssistantFailedVoiceprint : Event()
