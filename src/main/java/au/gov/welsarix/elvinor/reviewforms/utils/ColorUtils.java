package au.gov.welsarix.elvinor.reviewforms.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class ColorUtils {

    private static final String TAG = ColorUtils.class.getSimpleName();

    /**
     * Get color int from a hex string, or 0 if it is empty or invalid.
     */
    public static int getColorFromHex(String hexString) {
        // The empty check also guards prepareValidHexString, which reads charAt(0) and fails on an
        // empty string.
        if (!TextUtils.isEmpty(hexString)) {
            String validHex = prepareValidHexString(hexString);
            try {
                return Color.parseColor(validHex);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getColorFromHex", e);
            }
        }
        // 0 is fully transparent black, so a bad or empty value makes the view transparent and
        // does not throw.
        return 0;
    }

    /**
     * Adds a leading '#' if missing and converts an 8-digit #RRGGBBAA string
     * to the #AARRGGBB form.
     */
    public static String prepareValidHexString(String hexString) {
        // Precondition: hexString must be non-null and non-empty. Example: "FF000080" becomes
        // "#FF000080", then "#80FF0000".
        String colorString = hexString;

        if (colorString.charAt(0) != '#') {
            StringBuilder sb = new StringBuilder(colorString);
            sb.insert(0, "#");
            colorString = sb.toString();
        }
        // Only the 9-character form is reordered. "#RRGGBB" and 4- or 5-character strings pass
        // through unchanged.
        if (colorString.length() == 9) {
            //move the trailing alpha to the front
            String rgb = colorString.substring(1, 7);
            String alpha = colorString.substring(7, 9);
            colorString = "#" + alpha + rgb;
        }
        return colorString;
    }

    @BindingAdapter("bgHexColor")
    public static void setBackgroundHexColor(View view, String textColorHex) {
        view.setBackgroundColor(getColorFromHex(textColorHex));
    }

    @BindingAdapter("textHexColor")
    public static void setHexTextColor(TextView view, String textColorHex) {
        view.setTextColor(getColorFromHex(textColorHex));
    }
}
