package analytics

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialler with a tel: link's number. */
object CallLauncher {
    @JvmStatic
    fun launchCall(url: String, context: Context) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
