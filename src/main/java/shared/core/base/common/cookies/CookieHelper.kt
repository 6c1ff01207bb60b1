package shared.core.base.common.cookies

import android.webkit.CookieManager

/**
 * The web views' cookies: read for a URL, and written through to storage.
 */
class CookieHelper private constructor() {

    fun getCookie(url: String?): String? = CookieManager.getInstance().getCookie(url)

    fun sync(url: String?) {
        CookieManager.getInstance().flush()
    }

    companion object {
        private val instance = CookieHelper()

        @JvmStatic
        fun getInstance(): CookieHelper = instance
    }
}
