package au.gov.welsarix.elvinor.erdi.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

public class ColorUtils {

    private static final String TAG = ColorUtils.class.getSimpleName();

    /**
     * Returns 0, which is fully transparent, for null, empty or unparseable input. The parse error
     * is logged rather than thrown, so the binding adapters below always get a colour.
     */
    public static int getColorFromHex(String hexString) {
        int color = 0;

        if (!TextUtils.isEmpty(hexString)) {

            String validHexColor = prepareValidHexString(hexString);

            try {
                color = Color.parseColor(validHexColor);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "getColorFromHex", e);
            }

        }
        return color;
    }

    /**
     * Android expects hex colour strings with the alpha channel first, i.e. {#AARRGGBB}.
     * An eight-digit input is treated as {RRGGBBAA} and its alpha channel is moved to the front.
     * e.g.
     * Take the hex string: #BB2424FF
     * This is converted to: #FFBB2424
     * <p>
     * A {#} hash char is prepended if the string does not start with one.
     *
     * @param hexString the string to validate and prepare
     * @return the valid hex string
     */
    public static String prepareValidHexString(String hexString) {
        String validHexColor = hexString;
        // Check if we need to prepend a hash char to the hex string:
        if (hexString.charAt(0) != '#') {
            StringBuilder sb = new StringBuilder(hexString);
            sb.insert(0, '#');
            validHexColor = sb.toString();
        }
        // e.g. #BB2424FF is converted to #FFBB2424 for Android's Color lib.
        if (validHexColor.length() == 9) {
            String alphaChannel = validHexColor.substring(7, 9);
            String rgb = validHexColor.substring(1, 7);
            validHexColor = '#' + alphaChannel + rgb;
        }
        return validHexColor;
    }

    /**
     * A missing or bad colour leaves the view with a transparent background.
     */
    @BindingAdapter({"bgHexColor"})
    public static void setBackgroundHexColor(View view, String hexString) {
        int color = getColorFromHex(hexString);
        view.setBackgroundColor(color);
    }

    @BindingAdapter({"textHexColor"})
    public static void setHexTextColor(TextView textView, String hexString) {
        int color = getColorFromHex(hexString);
        textView.setTextColor(color);
    }

}
