package shared.app.core.appointments.data

/**
 * Keeps the appointments summary response the landing page received, for the screens that read it
 * later.
 */
interface Repository {
    fun saveResponse(response: String)
}
