/*
 * Reads the activity list and the tap and dismiss callback names from a data map. A missing key
 * throws during construction.
 */
package au.gov.welsarix.activitytest.events

import au.gov.welsarix.elvinor.common.events.Event

class ActivityListDialogEvent(jsData: Map<String, Any>): Event() {

    val listOfActivities = jsData["activities"] as List<String>

    val onTapped = jsData["onTapped"] as String

    val didDismiss = jsData["didDismiss"] as String

}
