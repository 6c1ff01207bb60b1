package shared.app.base.util.html.format;

import androidx.core.text.HtmlCompat;

/** Formats message texts that carry simple HTML. */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static CharSequence format(String text) {
        return HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
