/*
 * Event whose only payload is an email address string.
 */
package au.gov.welsarix.lib.sellanor.enrolment.events

import au.gov.welsarix.elvinor.common.events.Event

class SendEmailEvent(val emailAddress: String): Event()
