package mobile.client.shared.core.util.common;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML of rich-text messages into styled text.
 */
public final class RichTextParser {

    private RichTextParser() {
    }

    public static Spanned parse(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
