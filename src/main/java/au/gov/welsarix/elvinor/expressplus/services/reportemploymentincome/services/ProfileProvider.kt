/*
 * Declares one suspend call that supplies the reporting dashboard as a DashboardState.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services

import reporting.DashboardState

internal interface ProfileProvider {
    suspend fun fetchReiDashboard(): DashboardState
}
