package au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage

import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentErrorHandler
import rx.composite.DisposableGroup

class AppointmentsRfcStore {

    private val TAG = AppointmentsRfcStore::class.java.simpleName

    private val compositeDisposable = DisposableGroup()

    /**
     * Assigned only when the repository lookup succeeds. If the lookup fails, it stays unset.
     */
    private lateinit var databaseRepository: DatabaseRepository

    init {
        compositeDisposable.add(
            DatabaseRepositoryProvider.repository()
                .subscribe(
                    { setRepositoryOf(it) },
                    { logRepositoryError(it) }
                )
        )
    }

    private fun setRepositoryOf(result: DatabaseRepository) {
        databaseRepository = result
    }

    private fun logRepositoryError(it: Throwable) {
        AppointmentErrorHandler.handleError(it, TAG)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Calling this before the repository has been delivered throws
     * UninitializedPropertyAccessException.
     */
    fun saveRfcResponse(response: String) {
        // Every response is written under the same fixed key.
        databaseRepository.put("appointments_rfc_response", response)
    }
}
