package shared.app.core.data.network.nuance.result

/** Outcome of one call to the voice biometrics service: its data, or what went wrong. */
sealed class NuanceResult<out T> {
    data class Success<out T>(val data: T) : NuanceResult<T>()
    data class Failure(val throwable: Throwable?) : NuanceResult<Nothing>()
}
