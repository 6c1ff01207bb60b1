package au.gov.welsarix.elvinor.expressplus.libs.base.models

import android.net.Uri

/**
 * A URI the app is sent back on (an outside page returning to the app), read by its query
 * parameters.
 */
class ReturnUri(val uri: Uri) {

    /** The query parameters by name (the first value of each). */
    fun queryParameters(): Map<String, Any?> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
}
