package adapters;

import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Binding adapter giving a text view the text appearance (a style resource) its model names.
 */
public final class TextStyleAdapter {

    private TextStyleAdapter() {
    }

    public static void setTextStyle(TextView view, int style) {
        if (style != 0) {
            TextViewCompat.setTextAppearance(view, style);
        }
    }
}
