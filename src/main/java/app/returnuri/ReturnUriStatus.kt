package app.returnuri

import au.gov.welsarix.elvinor.expressplus.libs.base.models.ReturnUri

/********************************
 * Wrapper around a ReturnUri:
 *
 *   - gives access to returnUriStatus.returnUri
 *
 *   - retrieves other values related to a specific returnUri
 *
 *   - makes the [isSuccessful] or [isFailed] checks available for easy use
 **********************************/
class ReturnUriStatus(
    val returnUri: ReturnUri
) {

    /**
     * Identify that the returnUri reports success.
     */
    val isSuccessful: Boolean
        get() {
            // A missing "success" parameter gives false. toBoolean is true only for "true" in any
            // letter case, so "1" or "yes" also give false.
            val successInfo = returnUri.queryParameters()["success"] as String?
            var success = false
            if (successInfo != null) {
                success = successInfo.toBoolean()
            }
            return success
        }

    /**
     * Identify that the returnUri reports a failure.
     */
    val isFailed: Boolean
        get() {
            // With no "success" parameter, neither isSuccessful nor isFailed is true. Any present
            // value other than "true" counts as failed, e.g. "success=no".
            val successInfo = returnUri.queryParameters()["success"] as String?
            return successInfo != null && !successInfo.toBoolean()
        }

    /**
     * Retrieve the stpEmplAdded value from the returnUri
     * Returns an empty string by default if no value is found
     */
    val stpEmplAdded: String
        get() = returnUri.queryParameters()["stpEmplAdded"] as String? ?: ""

    /**
     * Retrieve the stpPayAdded value from the returnUri
     * Returns an empty string by default if no value is found
     */
    val stpPayAdded: String
        get() = returnUri.queryParameters()["stpPayAdded"] as String? ?: ""
}
