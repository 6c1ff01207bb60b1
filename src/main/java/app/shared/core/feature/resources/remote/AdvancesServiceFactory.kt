package app.shared.core.feature.resources.remote

import app.base.core.modules.shared.service.AdvancesService
import app.base.core.modules.shared.service.ServiceEndpoint

/**
 * Makes the advances service for the view model that lists the customer's advances.
 */
object AdvancesServiceFactory {

    @JvmStatic
    fun create(): AdvancesService = ServiceEndpoint.instance()
}
