/*
 * Turns hex colour strings into Android colour ints and applies them to views through the
 * bgHexColor and textHexColor data-binding attributes. Input gets a leading '#' if it lacks one,
 * and eight-digit values are reordered from RRGGBBAA to the AARRGGBB order that Color.parseColor
 * reads.
 */
package au.gov.welsarix.elvinor.ha.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

public class ColorUtils {

  private static final String TAG = ColorUtils.class.getSimpleName();

  /**
   * Empty, null and unparseable input all yield 0, which as a colour int is fully transparent.
   */
  public static int getColorFromHex(String colorHex) {
    if (!android.text.TextUtils.isEmpty(colorHex)) {
      colorHex = prepareValidHexString(colorHex);
      try {
        return Color.parseColor(colorHex);
      } catch (IllegalArgumentException e) {
        Logger.tag(TAG).log(e, "getColorFromHex");
        return 0;
      }
    }
    return 0;
  }

  public static String prepareValidHexString(String hexString) {
    String validHex = hexString;
    // Requires a non-null, non-empty string; getColorFromHex checks this before calling.
    if (hexString.charAt(0) != '#') {
      StringBuilder sb = new StringBuilder(hexString);
      sb.insert(0, "#");
      validHex = sb.toString();
    }

    // Example: "#11223380" becomes "#80112233", moving the trailing alpha pair to the front.
    if (validHex.length() == 9) {
      String rgb = validHex.substring(1, 7);
      String alpha = validHex.substring(7, 9);
      validHex = "#" + alpha + rgb;
    }
    return validHex;
  }

  @BindingAdapter("bgHexColor")
  public static void setBackgroundHexColor(View view, String hexColor) {
    view.setBackgroundColor(getColorFromHex(hexColor));
  }

  @BindingAdapter("textHexColor")
  public static void setHexTextColor(TextView view, String hexText) {
    view.setTextColor(getColorFromHex(hexText));
  }
}
