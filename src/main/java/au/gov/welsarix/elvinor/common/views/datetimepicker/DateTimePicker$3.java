/*
 * Highlights the time item at the pager's current item plus 2 in the padded times list. It finds
 * the view tagged with that time string, swaps the plain label for the selected label, shows the
 * marker, and draws the diamond in highlightColor at the full half-diagonal.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import android.view.View;
import android.widget.TextView;

import app.core.common.ui.resources.IdResources;

public class DateTimePicker$3 implements Runnable {
    public DateTimePicker this$0;

    @Override
    public void run() {
        int index = this$0.timePager.getCurrentItem() + 2;
        if (index >= this$0.times.size()) {
            return;
        }

        String time = this$0.times.get(index);
        View view = this$0.timePager.findViewWithTag(time);
        if (view == null) {
            return;
        }

        TextView label = view.findViewById(IdResources.time_text);
        label.setVisibility(View.GONE);

        label = view.findViewById(IdResources.selected_time_text);
        label.setVisibility(View.VISIBLE);

        view.findViewById(IdResources.selected_marker).setVisibility(View.VISIBLE);

        DiamondView diamond =  view.findViewById(IdResources.diamond);
        diamond.setColor(this$0.highlightColor);
        diamond.setHalfDiagonal(this$0.halfDiagonal);
    }
}
