package banner;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Colours a card's banner label with the colour the script gives it (a colour string such as
 * "#D00000" or "red"); no colour leaves the label as it is.
 */
public class BannerColourAdapter {

    public static void setColour(TextView label, String colour) {
        if (TextUtils.isEmpty(colour)) {
            return;
        }
        label.setBackgroundColor(Color.parseColor(colour));
    }
}
