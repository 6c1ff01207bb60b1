/*
 * Event type carrying one phone number string to bus subscribers.
 */
package au.gov.welsarix.ccsenrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class CallPhoneNumberEvent(val phoneNumber: String) : Event()
