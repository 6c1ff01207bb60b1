package au.gov.welsarix.common.html

/** Wraps text given as HTML in a page styled for the app's light or dark theme, for web views that show it. */
object HtmlHelper {

    /** Text and background colours of a page. */
    data class Theme(val textColour: String, val backgroundColour: String)

    @JvmStatic
    fun getTheme(useDarkTheme: Boolean): Theme =
        if (useDarkTheme) Theme("#FFFFFF", "#121212") else Theme("#000000", "#FFFFFF")

    @JvmStatic
    fun buildHtml(theme: Theme, body: CharSequence): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>body{color:${theme.textColour};background-color:${theme.backgroundColour};}</style>" +
            "</head><body>$body</body></html>"
}
