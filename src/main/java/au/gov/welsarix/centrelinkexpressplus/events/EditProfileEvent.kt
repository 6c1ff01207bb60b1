/*
 * An event that carries a list of Option values for its subscribers.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.elvinor.common.model.Option

class EditProfileEvent (val option: List<Option>) : Event()
