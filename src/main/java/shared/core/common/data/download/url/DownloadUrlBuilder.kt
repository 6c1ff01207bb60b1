package shared.core.common.data.download.url

import android.content.Context
import au.gov.welsarix.jscore.model.Session

/** The address a letter is downloaded from, on the session's server. */
class DownloadUrlBuilder(private val context: Context, private val session: Session) {

    fun buildUrl(letterId: String): String =
        session.baseUrl + "/wps/PA_menu/ViewOnlineLetter/letter.pdf?id=" + letterId
}
