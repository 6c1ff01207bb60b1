/*
 * Loads the employment income reporting dashboard for the current session and hands the result to
 * a view observable. The constructor builds a repository only when the saved state holds a Session
 * under "session", and builds the observable on the main dispatcher. subscribeReiDashboardData
 * launches a coroutine in viewModelScope, asks the repository for a DashboardState and logs any
 * failure. It then passes either the dashboard or null to the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories.DefaultReiDashboardRepository
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.repositories.ReiDashboardRepository
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.ReportingDashboardViewObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import reporting.DashboardState
import reporting.ReiDashBoard

class ReiDashboardViewModel(application: Application, dhsConnectionManager: DhsConnectionManager, mainDispatcher: CoroutineDispatcher, ioDispatcher: CoroutineDispatcher, state: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Null when the saved state has no session; each call to subscribeReiDashboardData then
     * reaches the else branch instead of fetching.
     */
    private val repository: ReiDashboardRepository?
    private val ioDispatcher = ioDispatcher
    val viewObservables: ReportingDashboardViewObservable

    init {
        repository = state.get<Session>("session")?.let {
            DefaultReiDashboardRepository(it, dhsConnectionManager, ioDispatcher)
        }
        viewObservables = ReportingDashboardViewObservable(application, mainDispatcher)
    }

    fun subscribeReiDashboardData() {
        DhsLogger.tag(LOG_TAG).debug("subscribeReiDashboardData")

        viewModelScope.launch {
            var reiDashboard: ReiDashBoard? = null
            try {
                // The repository receives viewModelScope, so its work is tied to this view model's
                // lifetime; a null repository makes result null, which matches neither state type.
                when (val result = repository?.fetchDashboard(viewModelScope)) {
                    is DashboardState.Success -> {
                        reiDashboard = result.reiDashBoard
                    }
                    is DashboardState.Failure -> {
                        // A Failure with a throwable is logged as an error with its stack trace,
                        // one without it only as a warning with its message.
                        if (result.throwable != null) {
                            DhsLogger.tag(LOG_TAG).error(result.throwable, result.message)
                        } else {
                            DhsLogger.tag(LOG_TAG).warn(result.message)
                        }
                    }
                    else ->  {
                        // This is here in case repository is missing.
                        DhsLogger.tag(LOG_TAG).warn("No data was retrieved.")
                    }
                }
            } catch (exception: Exception) {
                // Error fetching or parsing data.
                DhsLogger.tag(LOG_TAG).error(exception, "Failed to retrieve REI dashboard data")
            }
            // Runs after every branch and after a caught exception, so each call updates the
            // observable once, with null unless the fetch returned Success.
            viewObservables.updateFromData(reiDashboard)
        }
    }
    companion object {
        private const val LOG_TAG = "ReiDashboardViewModel"
    }
}
