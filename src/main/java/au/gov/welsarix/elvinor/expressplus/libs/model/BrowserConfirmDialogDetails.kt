package au.gov.welsarix.elvinor.expressplus.libs.model

import android.content.Context

/** A link to open in the browser once the customer agrees. */
class BrowserConfirmDialogDetails(val context: Context, val url: String) {
    companion object {
        @JvmStatic
        fun buildForUrl(context: Context, url: String) = BrowserConfirmDialogDetails(context, url)
    }
}
