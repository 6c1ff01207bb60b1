/*
 * Removes the highlight from the time item at lastShownItem plus 2. It finds the view tagged with
 * that time, shows the plain label, hides the selected label and the marker, and draws a white
 * diamond at unselectedHalfDiagonal. It returns early if the index is past the list or no tagged
 * view is found.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.core.common.ui.resources.IdResources;

public class DateTimePicker$6 implements Runnable {
    public DateTimePicker this$0;

    @Override
    public void run() {
        int index = this$0.lastShownItem + 2;
        if (index >= this$0.times.size()) {
            return;
        }

        String time = this$0.times.get(index);
        View view = this$0.timePager.findViewWithTag(time);
        if (view == null || view.getTag() == null) {
            return;
        }

        TextView label = view.findViewById(IdResources.time_text);
        label.setVisibility(View.VISIBLE);

        label = view.findViewById(IdResources.selected_time_text);
        label.setVisibility(View.GONE);

        view.findViewById(IdResources.selected_marker).setVisibility(View.GONE);

        DiamondView diamond =  view.findViewById(IdResources.diamond);
        diamond.setColor(Color.argb(255, 255, 255, 255));
        diamond.setHalfDiagonal(this$0.unselectedHalfDiagonal);
    }
}
