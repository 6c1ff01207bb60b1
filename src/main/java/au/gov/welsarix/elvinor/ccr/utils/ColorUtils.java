/*
 * Turns hex color strings into Android color ints, moving a trailing alpha byte to the front
 * first. The results are exposed as data-binding attributes for background and text color.
 */
package au.gov.welsarix.elvinor.ccr.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class ColorUtils {
    // Hex strings may arrive in #RRGGBBAA format, but Android parses #AARRGGBB.
    // prepareValidHexString moves the alpha part to the front when needed.

    private static final String TAG = "ColorUtils";

    public static String prepareValidHexString(String strColor) {
        String hexString = strColor;
        // A missing '#' is added, so "FF0000" becomes "#FF0000". charAt(0) throws on an empty
        // string, but getColorFromHex screens that case out before calling.
        if (hexString.charAt(0) != '#')
            hexString = (new StringBuilder(hexString)).insert(0, "#").toString();

        int n = hexString.length();
        // Only a nine-character string is treated as RGBA, so "#11223344" becomes "#44112233".
        // Seven-character "#RRGGBB" and any other length pass through unchanged.
        if (n == 9) {
            String _RGB = hexString.substring(1, 7);
            String _A = hexString.substring(7, 9);
            hexString = "#".concat(_A).concat(_RGB);
        }

        return hexString;
    }

    public static int getColorFromHex(String hex) {
        if (!TextUtils.isEmpty(hex)) {
        String validHex = prepareValidHexString(hex);
        try {
            return Color.parseColor(validHex);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "getColorFromHex", e);
        }
        }
        // Null, empty or unparseable input yields 0, which is fully transparent black, so a bound
        // view shows no color instead of failing.
        return 0;
    }

    @BindingAdapter("bgHexColor")
    public static void setBackgroundHexColor(View view, String hex) {
        view.setBackgroundColor(getColorFromHex(hex));
    }

    @BindingAdapter("textHexColor")
    public static void setHexTextColor(TextView view, String hex) {
        view.setTextColor(getColorFromHex(hex));
    }
}
