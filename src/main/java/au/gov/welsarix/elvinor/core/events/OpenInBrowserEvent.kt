package au.gov.welsarix.elvinor.core.events

import au.gov.welsarix.elvinor.common.events.Event
import app.shared.core.common.base.NotificationStrings

/**
 * Event that is posted when the customer wishes to launch an external site in their browser.
 *
 * @param url The URL to load.
 * @param destination A constant indicating what type of URL is used for this event.
 */
class OpenInBrowserEvent(
  val url: String,
  val destination: Destination = Destination.ONLINES
): Event() {

  /**
   * Enum declaring the various types of external links we'll be opening from the app.
   * These are used to determine what text to show customer when asking them if they
   * really want to leave the app.
   *
   * @param confirmationDialogText The string to show on the dialog when asking the
   *                               customer if they want to leave the app.
   */
  enum class Destination(val confirmationDialogText: Int) {
    // Opening links to online websites, i.e. outside of the app.
    ONLINES(NotificationStrings.W),
    // Opening links to myGov.
    MY_GOV(NotificationStrings.V),
    // Default for any other links that don't fit in any thing above. String resource will
    // be a generic message.
    OTHER(NotificationStrings.X)
  }
}
