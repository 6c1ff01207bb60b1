package au.gov.welsarix.elvinor.myo.help;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.myo.AppResources.StringResources;

/**
 * The help panel that slides up over the page; back removes it.
 */
public class HelpView extends LinearLayout {

    public HelpView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(StringResources.myo_help_text);
        addView(text);
    }
}
