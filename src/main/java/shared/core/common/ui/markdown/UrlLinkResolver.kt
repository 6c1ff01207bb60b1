package shared.core.common.ui.markdown

import android.content.Intent
import android.net.Uri
import android.view.View
import io.noties.markwon.LinkResolver

/**
 * Hands a clicked link to the handler, or opens it in the browser when there is none.
 */
class UrlLinkResolver(private val handler: ((String) -> Unit)?) : LinkResolver {
    override fun resolve(view: View, link: String) {
        if (handler != null) {
            handler.invoke(link)
        } else {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
