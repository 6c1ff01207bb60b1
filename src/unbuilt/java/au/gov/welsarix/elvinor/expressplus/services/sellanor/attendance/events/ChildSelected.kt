/*
 * Event carrying the CRN and display name of a chosen child.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event

@Keep
class ChildSelected(
    val childCrn: String,
    val childName: String
) : Event()
