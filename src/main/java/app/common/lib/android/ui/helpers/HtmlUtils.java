package app.common.lib.android.ui.helpers;

/**
 * Builds the HTML page the static web views show: a head with the app's text style and a body.
 */
public final class HtmlUtils {
    private static final int DEFAULT_FONT_SIZE = 16;
    private static final int LARGE_FONT_SIZE = 20;

    private HtmlUtils() {
    }

    public static int getDefaultFontSize(boolean largeFont) {
        return largeFont ? LARGE_FONT_SIZE : DEFAULT_FONT_SIZE;
    }

    public static String getHeadContent(boolean largeFont) {
        return "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;font-family:sans-serif;font-size:" + getDefaultFontSize(largeFont)
                + "px;background-color:transparent;}</style>";
    }

    public static String buildHtml(String headContent, String bodyContent) {
        return "<html><head>" + (headContent == null ? "" : headContent) + "</head><body>"
                + (bodyContent == null ? "" : bodyContent) + "</body></html>";
    }
}
