package app.common.core.rx.lifecycle

import app.platform.core.data.local.LocalRepositoryProvider
import io.reactivex.disposables.CompositeDisposable
import shared.app.core.appointments.data.Repository

/**
 * Holds a view model's subscriptions until [clear], and keeps the appointments summary response in
 * the app's local key-value store under "appointments_rfc_response", where the landing page reads it.
 */
class CleanupHelper : Repository {
    private val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
    }

    override fun saveResponse(response: String) {
        LocalRepositoryProvider.instance.getRepository().putValue("appointments_rfc_response", response)
    }
}
