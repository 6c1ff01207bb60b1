package au.gov.welsarix.centrelinkexpressplus.library.profile.model.json

/**
 * Holds the [CrmProfileResult] either as Success with the actual [CrmProfile] populated
 * or Error with a message and an optional [Throwable].
 */
sealed class CrmProfileResult {
    data class Success(
        val crmProfile: CrmProfile
    ):CrmProfileResult()

    /**
     * The throwable defaults to null when the failure has no underlying exception.
     */
    data class Error(
        val msg: String,
        val throwable: Throwable ?=null
    ):CrmProfileResult()
}
