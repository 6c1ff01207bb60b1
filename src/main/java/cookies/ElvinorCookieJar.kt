/*
 * Connects OkHttp's cookie handling to the Android WebView CookieManager singleton, so OkHttp
 * requests and WebViews share one cookie store. Responses write each cookie into that store under
 * the response URL. Requests read the store's header string for their URL back and turn it into
 * Cookie objects.
 */
package cookies

import android.text.TextUtils
import android.webkit.CookieManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.util.Collections

/**
 * A subclass of [CookieJar] which,
 * <ul>
 *     <li>Stores and retrieves cookies from the [cookieManager] thereby re-using
 *     the cookie manager which regular [android.webkit.WebView]s use.</li>
 * </ul>
 */
class ElvinorCookieJar : CookieJar {

    private val cookieManager: CookieManager = CookieManager.getInstance()

    companion object {
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val urlLink = url.toString()
        cookies.forEach {
            DhsLogger.tag("ElvinorCookieJarImpl").debug("saveFromResponse($url): ${it.name}")
            cookieManager.setCookie(urlLink, it.toString())
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val urlLink = url.toString()
        val headerValue = cookieManager.getCookie(urlLink)
        if (TextUtils.isEmpty(headerValue)) {
            return Collections.emptyList()
        }
        // The store returns a single header-style string such as "a=1; b=2". Splitting it gives
        // "a=1" and " b=2", and each piece is parsed against the request URL. Any piece that
        // Cookie.parse rejects returns null and is dropped.
        val cookieStrings = headerValue.split(";")
        val cookies = ArrayList<Cookie>(cookieStrings.size)
        cookieStrings.forEach {
            Cookie.parse(url, it)?.let {
                DhsLogger.tag("ElvinorCookieJarImpl").debug("loadForRequest($url): ${it.name}")
                cookies.add(it)
            }
        }
        return cookies
    }
}
