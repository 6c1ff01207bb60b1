package app.common.core.rx.lifecycle

import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import shared.app.core.appointments.data.Repository

/**
 * Holds a view model's subscriptions until [clear], and keeps the appointments summary response in
 * the signed-in session's variables under "appointments_rfc_response", where the landing page and My
 * claims read it.
 */
class CleanupHelper : Repository {
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }

    override fun saveResponse(response: String) {
        DatabaseRepositoryProvider.getRepository()?.saveUserSessionVariable("appointments_rfc_response", response)
    }
}
