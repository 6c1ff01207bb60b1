package au.gov.welsarix.elvinor.expressplus.libs.widget.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the address in the device's browser (outside the app's task). */
fun openInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
