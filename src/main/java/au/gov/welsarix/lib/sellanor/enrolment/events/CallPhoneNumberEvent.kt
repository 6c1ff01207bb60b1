/*
 * Event whose only payload is a phone number string.
 */
package au.gov.welsarix.lib.sellanor.enrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class CallPhoneNumberEvent(val phoneNumber: String): Event()
