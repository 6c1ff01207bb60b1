package au.gov.welsarix.elvinor.ipp.view

import android.webkit.WebView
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
}
