/*
 * Event subclass with no fields; its type alone is the signal.
 */
package au.gov.welsarix.mygov.auth.events

import au.gov.welsarix.elvinor.common.events.Event

class MyGovOrphanEvent : Event()
