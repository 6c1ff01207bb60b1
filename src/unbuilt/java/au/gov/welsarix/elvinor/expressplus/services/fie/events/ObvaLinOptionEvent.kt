/*
 * Event wrapping one ObvaLinSummary, fixed at construction; it has no other fields or behaviour.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.events

import androidx.annotation.Keep
import au.gov.welsarix.elvinor.expressplus.libs.common.events.Event
import au.gov.welsarix.elvinor.expressplus.services.fie.model.ObvaLinSummary

@Keep
class ObvaLinOptionEvent(val obvaLinSummary: ObvaLinSummary) : Event()
