/*
 * Reads actions, title and the tap and dismiss callback names from a data map. Any missing key
 * throws during construction.
 */
package au.gov.welsarix.activitytest.events

import au.gov.welsarix.elvinor.common.events.Event

class EditCircumstanceEvent(jsData: Map<String, Any>): Event() {

    val actions = jsData["actions"] as List<String>

    val title = jsData["title"] as String

    val onTapped = jsData["onTapped"] as String

    val didDismiss = jsData["didDismiss"] as String

}
