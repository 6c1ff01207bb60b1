/*
 * Holds a header and message text, and parses the message as HTML through the custom tag handler
 * each time messageAsHtml is read.
 */
package au.gov.welsarix.elvinor.ccm.model

import android.text.Html

import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.DhsHtmlTagHandler as HtmlTagHandler

class Declaration(val header: String, val message: String) {
    val messageAsHtml: CharSequence
        get() = Html.fromHtml(this.message, null, HtmlTagHandler())
}
