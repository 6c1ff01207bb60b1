package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import kotlinx.coroutines.CoroutineScope
import reporting.DashboardState

/**
 * Provide a single API to access [DashboardState] information.
 *
 * Implementers may provide the means to cache the fetched response.
 */
interface ReiDashboardRepository {
    /**
     * The fetch may be launched in coroutineScope. In the default implementation only the first
     * caller's scope is used.
     */
    suspend fun fetchDashboard(coroutineScope: CoroutineScope): DashboardState
}
