/*
 * A WebView for help content whose height is pinned to the screen height. Its HTML header adds a
 * viewport meta tag and a stylesheet sized from its font-size methods, with larger values on
 * tablets. Each constructor records the display height in a companion field shared by all
 * instances, and onMeasure uses that field as an exact height. headerHtml and the font-size
 * methods override hooks of HtmlWebView.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import au.gov.welsarix.webview.HtmlWebView

class BsHelpDialogWebView(context: Context, attrs: AttributeSet) : HtmlWebView(context, attrs) {

    companion object {
        /**
         * Shared by every instance; each construction overwrites it with the current display
         * height, so all instances measure to the latest value.
         */
        var screenHeight = 0
    }

    init {
        // getSize fills the point with the display size in pixels; only its y is kept.
        val size = Point()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getSize(size)
        screenHeight = size.y
    }

    /**
     * Positional arguments fill the pt placeholders: %1 is h1, %2 is h2, %3 is body text and list
     * spacing, and %4 reuses h2 as body padding. On a phone that gives h1 12, h2 10, body 10 and
     * padding 10; on a tablet 19, 18, 17 and 18. The %% escape keeps a literal percent in
     * width:100%.
     */
    override fun headerHtml(isTablet: Boolean) = String.format(
        "<meta name=\"viewport\"\n" +
                "          content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=us-ascii\">\n" +
                "    <style type=\"text/css\">\n" +
                "\t\t body { \n" +
                "            padding: %4\$spt;\n" +
                "            margin-bottom: 10em;\n" +
                "        }" +
                "        html, body {\n" +
                "        color: #121212;\n" +
                "        font: %3\$spt sans-serif;\n" +
                "        background-color: none;\n" +
                "        word-wrap:break-word;\n" +
                "        }\n" +
                "        ul {\n" +
                "        list-style-type: disc;\n" +
                "        }\n" +
                "        li {\n" +
                "        margin-bottom: %3\$spt;\n" +
                "        }\n" +
                "\n" +
                "        h1\n" +
                "        {font-size: %1\$spt;\t\t color: #121212;\n" +
                "\t\t font-weight:bold}\n" +
                "\n" +
                "        h2\n" +
                "        {font-size: %2\$spt;\t\t color: #121212;\n" +
                "\t\t font-weight:bold}\n" +
                "\n" +
                "        p.lastupdated\n" +
                "        {font: %3\$spt sans-serif-thin;\n" +
                "        width:100%%;\n" +
                "        text-align:center}\n" +
                "\t\t table {\n" +
                " \t\t font-family: arial, sans-serif;\n" +
                " \t\t border-collapse: collapse;\n" +
                " \t\t }\n" +
                "\n" +
                " \t\t td, th {\n" +
                " \t\t border: 1px solid #dddddd;\n" +
                " \t\t text-align: left;\n" +
                " \t\t padding: 8px;\n" +
                " \t\t }\n" +
                "\n" +
                " \t\t th {\n" +
                " \t\t background-color: rgba(255,255,255,0.2);\n" +
                " \t\t }\n" +
                "\n" +
                " \t\t tr:nth-child(odd) {\n" +
                " \t\t background-color: rgba(255,255,255,0.1);\n" +
                " \t\t }\n" +
                "\n" +
                "    </style>", h1FontSize(
            isTablet
        ),
        h2FontSize(
            isTablet
        ),
        bodyFontSize(
            isTablet
        ),
        h2FontSize(isTablet)
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and replaced with EXACTLY screenHeight, while width
        // passes through. On a display 2000 pixels high, the view measures 2000 pixels tall
        // whatever its content.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY)
        )
    }

    override fun largeFontSize(isTablet: Boolean): Int = if (isTablet) 25 else 15

    /**
     * The h1, h2 and body sizes are the point values that headerHtml writes into the stylesheet.
     */
    override fun h1FontSize(isTablet: Boolean): Int = if (isTablet) 19 else 12

    override fun h2FontSize(isTablet: Boolean): Int = if (isTablet) 18 else 10

    override fun bodyFontSize(isTablet: Boolean): Int = if (isTablet) 17 else 10

}
