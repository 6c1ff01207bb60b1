package au.gov.welsarix.elvinor.myo.dpowarning;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.gov.welsarix.elvinor.myo.AppResources.StringResources;

/**
 * The warning shown over the page when the debt may not be paid here; back dismisses it.
 */
public class DpoWarningView extends LinearLayout {

    public DpoWarningView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView text = new TextView(context);
        text.setText(StringResources.myo_dpo_warning_text);
        addView(text);
    }
}
