package au.gov.welsarix.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.common.lib.android.ui.helpers.HtmlUtils
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A web view that shows an HTML body under the head its subclass builds (its styles and font sizes,
 * which differ on a tablet).
 */
abstract class HtmlWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    abstract fun headerHtml(isTablet: Boolean): String

    abstract fun largeFontSize(isTablet: Boolean): Int

    abstract fun h1FontSize(isTablet: Boolean): Int

    abstract fun h2FontSize(isTablet: Boolean): Int

    abstract fun bodyFontSize(isTablet: Boolean): Int

    /** Shows the body under the head for this device. */
    fun loadHtml(body: String) {
        val html = HtmlUtils.buildHtml(headerHtml(resources.getBoolean(R.bool.isTablet)), body)
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
