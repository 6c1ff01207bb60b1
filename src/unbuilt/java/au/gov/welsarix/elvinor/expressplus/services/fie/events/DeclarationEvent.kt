/*
 * Event carrying one Declaration plus a flag for whether it should be shown; both are fixed at
 * construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Declaration

@Keep
class DeclarationEvent(val declaration: Declaration, val isShow: Boolean) : Event()
