package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.DefaultReiDashboardService
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.services.ProfileProvider
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reporting.DashboardState

/**
 * Implements the [ReiDashboardRepository.fetchDashboard] function of the [ReiDashboardRepository] interface.
 *
 * This implementation ensures that only a single dashboard fetch is performed, no matter how many
 * times you call it. If you call [fetchDashboard] while a request is in progress, then the new
 * call will be deferred until the current request has completed.
 */
class DefaultReiDashboardRepository(
    session: Session,
    dhsConnectionManager: DhsConnectionManager,
    ioDispatcher: CoroutineDispatcher
) : ReiDashboardRepository {

    /**
     * Built once per repository, so every caller shares the same service and the same single
     * fetch.
     */
    private val dashboardService: ProfileProvider =
        DefaultReiDashboardService(session, dhsConnectionManager, ioDispatcher)
    /**
     * Flipped false to true atomically by the first caller only; it is reset only when a fetch
     * fails or is cancelled, so a later call can refetch.
     */
    private val fetchStarted = AtomicBoolean(false) // Ensures the dashboard is only fetched once.
    /**
     * Completed at most once; it holds the first successful result for the lifetime of this
     * repository, and is replaced when a fetch fails or is cancelled.
     */
    private var result = CompletableDeferred<DashboardState>()

    /**
     * Asynchronously fetch the [DashboardState] for this user.
     */
    override suspend fun fetchDashboard(coroutineScope: CoroutineScope): DashboardState {
        // Only the caller that wins this compare-and-set launches the request. Concurrent and
        // later callers skip straight to awaiting.
        val current = synchronized(this) {
            val pending = result
            if (fetchStarted.compareAndSet(false, true)) {
                // The fetch runs in the first caller's scope, not in the scope of later callers.
                coroutineScope.launch {
                    pending.complete(dashboardService.fetchReiDashboard())
                }.invokeOnCompletion { cause ->
                    if (cause != null && !pending.isCompleted) resetFetch(pending, cause)
                }
            }
            pending
        }
        // Every caller, including the first, suspends here until the shared result is completed.
        return current.await()
    }

    private fun resetFetch(failed: CompletableDeferred<DashboardState>, cause: Throwable) {
        synchronized(this) {
            result = CompletableDeferred()
            fetchStarted.set(false)
        }
        failed.completeExceptionally(cause)
    }
}
