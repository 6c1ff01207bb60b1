package shared.app.base.util.html.format;

import androidx.core.text.HtmlCompat;

/**
 * Turns message text with simple HTML markup (bold, line breaks, links) into styled text.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence format(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
