/*
 * Restyles each date child by how far its on-screen centre lies from centerX. Items outside the
 * visible width get size 0. Items within 5 px of the centre get the base size and push their month
 * tag to the header and their weekday to the footer. All other items shrink with distance. Weekend
 * items are drawn grey (170) rather than white.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.core.common.ui.resources.IdResources;

public class DateTimePicker$5 implements Runnable {
    public DateTimePicker this$0;

    @Override
    public void run() {
        final int size = this$0.dateAdapter.getCount();
        float textSize;

        for (int index = 0; index < size; ++index) {
            View view = this$0.datePager.getChildAt(index);
            if (view != null) {
                final int[] location = new int[2];
                view.getLocationOnScreen(location);

                float x = location[0] + view.getMeasuredWidth() / 2f;
                final String dayOfWeek = (String) view.getTag(IdResources.day_of_week_tag);
                boolean isWeekend = "SAT".equals(dayOfWeek) || "SUN".equals(dayOfWeek);

                if (x < 0 || x > this$0.visibleWidth) {
                    textSize = 0;
                } else {
                    if (x < this$0.centerX - 5) {
                        // Size drops by 0.07 px per pixel of distance: a base of 60 at 200 px away
                        // gives 60 - 14 = 46.
                        textSize = this$0.baseTextSize - (this$0.centerX - x) * 0.07f;
                    } else if (x > this$0.centerX + 5) {
                        textSize = this$0.baseTextSize - (x - this$0.centerX) * 0.07f;
                    } else {
                        textSize = this$0.baseTextSize;
                        this$0.updateHeaderLabel((String) view.getTag(), isWeekend);
                        this$0.updateFooterLabel(dayOfWeek, isWeekend);
                    }
                }

                // Alpha is 255 for the centred item; otherwise it is the text size plus 100,
                // clamped to 0..255. So size 46 gives alpha 146, and size 0 gives 100.
                int alpha = textSize == this$0.baseTextSize ? 255 : (int) textSize + 100;
                if (alpha > 255) {
                    alpha = 255;
                } else if (alpha < 0) {
                    alpha = 0;
                }

                final int textColor = isWeekend ? 170 : 255;
                TextView item = (TextView) view;
                item.setTextColor(Color.argb(alpha, textColor, textColor, textColor));
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }
}
