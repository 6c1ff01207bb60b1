package shared.app.core.ui.text.html;

import android.text.Html;
import android.text.Spanned;

/**
 * Turns the income estimate's HTML message content into styled text.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
