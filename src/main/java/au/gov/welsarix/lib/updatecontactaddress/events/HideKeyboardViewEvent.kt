/*
 * Marker event that signals the view to hide the soft keyboard.
 */
package au.gov.welsarix.lib.updatecontactaddress.events

import au.gov.welsarix.elvinor.common.events.Event

class HideKeyboardViewEvent : Event()
