/*
 * Event carrying the file name to use for a screenshot.
 */
package au.gov.welsarix.elvinor.advances.events

import au.gov.welsarix.elvinor.common.events.Event

class ScreenshotEvent(val fileName: String) : Event()
