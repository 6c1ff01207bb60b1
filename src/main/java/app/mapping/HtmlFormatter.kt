package app.mapping

import android.os.Build
import android.text.Html
import android.text.Spanned
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.DhsHtmlTagHandler

object HtmlFormatter {

    /**
     * Both branches use legacy mode, so newlines between blocks behave the same on every API
     * level.
     */
    fun fromHtmlCompat(source: String?, tagHandler: Html.TagHandler?): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source, null, tagHandler)
        }

    fun fromHtml(source: String?): Spanned = fromHtmlCompat(source, null)

    fun toHtml(source: String?): Spanned = fromHtml(source)

    /** Formatting of the HTML texts that flow scripts hand over. */
    object TextFormatter {
        fun format(source: String?): Spanned = fromHtml(source)

        fun formatHtml(source: String?): Spanned = formatHtmlLists(source ?: "")

        fun formatInlineHelp(source: String?): Spanned = formatHtmlLists(source ?: "")
    }

    fun fromHtmlWithListTags(source: String?): Spanned = fromHtmlCompat(source, DhsHtmlTagHandler())

    /**
     * Non-greedy matches across newlines end at the nearest closing tag. "<ul><li>A</li></ul>"
     * becomes "<br/>• A<br/>". Tags with attributes are left as they are.
     */
    fun formatHtmlLists(inputString: String): Spanned = inputString
        // Removes the <ul> tags, adds a new line.
        .replace("<ul>(.*?)</ul>".toRegex(RegexOption.DOT_MATCHES_ALL), "<br/>$1")
        // Replaces the <li> tags with a dot bullet and new line.
        .replace("<li>(.*?)</li>".toRegex(RegexOption.DOT_MATCHES_ALL), "\u2022 $1<br/>")
        .run { fromHtmlWithListTags(this) }
}
