/*
 * Feeds the picker's padded dates list to DateAdapter and scrolls to the selected date once the
 * pages are rebuilt.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import java.util.Date;

public class DateTimePicker$7 extends DateAdapter {
    public DateTimePicker this$0;

    @Override
    public Date getDate(int position) {
        return this$0.dates.get(position);
    }

    @Override
    public void onDataReady() {
        this$0.scrollToSelectedDate();
    }
}
