/*
 * Feeds the padded times list to TimeAdapter, giving null for padding slots, and posts
 * timeScroller when TimeAdapter reports its pages finished.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

public class DateTimePicker$8 extends TimeAdapter {
    public DateTimePicker this$0;

    @Override
    public String formatTime(int position) {
        return this$0.times.get(position);
    }

    @Override
    public void onPagesFinished() {
        this$0.timePager.post(this$0.timeScroller);
    }
}
