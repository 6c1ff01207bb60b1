/*
 * Event subclass with no fields, told apart from other events only by type.
 */
package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

class NotLinkedEvent : Event()
