package shared.app.core.data.network

import android.webkit.CookieManager

/**
 * The web views' cookies for a URL.
 */
class CookieStore private constructor() {

    fun getCookies(url: String?): String? = CookieManager.getInstance().getCookie(url)

    companion object {
        private val instance = CookieStore()

        @JvmStatic
        fun getInstance(): CookieStore = instance
    }
}
