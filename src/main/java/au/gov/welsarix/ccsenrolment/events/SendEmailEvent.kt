/*
 * Event type carrying one email address string to bus subscribers.
 */
package au.gov.welsarix.ccsenrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class SendEmailEvent(val emailAddress: String) : Event()
