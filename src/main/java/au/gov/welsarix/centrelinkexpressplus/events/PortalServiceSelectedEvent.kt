/*
 * Event naming a selected service, given as either a ServicesEnum or a PortalService. The private
 * constructor lets callers set only one of them, leaving the other null.
 */
package au.gov.welsarix.centrelinkexpressplus.events

import au.gov.welsarix.elvinor.common.events.Event
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService

class PortalServiceSelectedEvent private constructor (
    val servicesEnum: ServicesEnum?,
    val portalService: PortalService?
) : Event() {
    constructor(servicesEnum: ServicesEnum) : this(servicesEnum, null)
    constructor(portalService: PortalService) : this(null, portalService)
}
