package shared.app.core.data.network

import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import java.io.IOException

/**
 * Posts a receipt's JSON to the portal's receipt service; a failed post throws.
 */
class ReceiptSender {

    fun post(url: String, json: String) {
        val response = HttpConnectionManager.getDefault().postJsonNoAuth(url, json, emptyMap())
        if (!response.isSuccess()) {
            throw IOException("Receipt post to $url failed")
        }
    }
}
