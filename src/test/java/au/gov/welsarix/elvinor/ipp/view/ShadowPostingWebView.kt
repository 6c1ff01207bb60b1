package au.gov.welsarix.elvinor.ipp.view

import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Records what a web view posts (Robolectric's web view loads no pages). */
@Implements(WebView::class)
class ShadowPostingWebView : ShadowWebView() {
    var postedUrl: String? = null
    var postedData: ByteArray? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        postedUrl = url
        postedData = postData
    }

    /**
     * Enters a card on the payment page as its form does: the posted session with the card and its
     * holder's name, sent to the page at the posted URL; gives where the page sends the web view.
     */
    fun enterCard(number: String, expiry: String, holder: String): String {
        val page = URL(postedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use {
            it.write((String(postedData!!) + "&CardNumber=" + number + "&ExpiryDate=" + URLEncoder.encode(expiry, "UTF-8")
                + "&CardHolderName=" + URLEncoder.encode(holder, "UTF-8")).toByteArray())
        }
        check(page.responseCode == 302) { "The payment page answered " + page.responseCode }
        return page.getHeaderField("Location")
    }
}
