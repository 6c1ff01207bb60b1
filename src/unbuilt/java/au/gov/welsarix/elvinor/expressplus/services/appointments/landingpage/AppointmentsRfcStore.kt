/*
 * Persists the latest RFC response under the key "appointments_rfc_response" in a database
 * repository that arrives asynchronously. Until the repository is delivered, saveRfcResponse keeps
 * only the newest response, and setRepositoryOf writes it on delivery. Both methods are
 * synchronized, so a save cannot slip between the repository being set and the pending value being
 * flushed.
 */
package au.gov.welsarix.elvinor.expressplus.services.appointments.landingpage

import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentErrorHandler
import rx.composite.DisposableGroup

class AppointmentsRfcStore {

    private val TAG = AppointmentsRfcStore::class.java.simpleName

    private val compositeDisposable = DisposableGroup()

    /**
     * Assigned only by setRepositoryOf; saveRfcResponse checks isInitialized before using it.
     */
    private lateinit var databaseRepository: DatabaseRepository

    /**
     * Holds a single value, so each early save overwrites the last. Saving "a" then "b" before
     * delivery writes only "b".
     */
    private var pendingResponse: String? = null

    init {
        compositeDisposable.add(
            DatabaseRepositoryProvider.repository()
                .subscribe(
                    { setRepositoryOf(it) },
                    { logRepositoryError(it) }
                )
        )
    }

    @Synchronized
    private fun setRepositoryOf(result: DatabaseRepository) {
        databaseRepository = result
        pendingResponse?.let {
            result.put("appointments_rfc_response", it)
            pendingResponse = null
        }
    }

    /**
     * On error the repository is never set, so saves stay pending in memory.
     */
    private fun logRepositoryError(it: Throwable) {
        AppointmentErrorHandler.handleError(it, TAG)
    }

    fun dispose() {
        // Disposing before delivery cancels the subscription, so a pending response is then never
        // written.
        compositeDisposable.dispose()
    }

    /**
     * Calling this before the repository has been delivered keeps the latest
     * response and writes it once the repository arrives.
     */
    @Synchronized
    fun saveRfcResponse(response: String) {
        if (!::databaseRepository.isInitialized) {
            pendingResponse = response
            return
        }
        databaseRepository.put("appointments_rfc_response", response)
    }
}
