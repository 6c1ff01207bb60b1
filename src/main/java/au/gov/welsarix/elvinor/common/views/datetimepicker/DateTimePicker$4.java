/*
 * Scrolls the time pager, without animation, so that the selected time, or failing that the
 * closest available time, sits at current item plus 2. It does nothing when there is no selection,
 * no pager, or isTimePagerDirty returns true. It stops at the first string that fails to parse.
 */
package au.gov.welsarix.elvinor.common.views.datetimepicker;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.ParseException;
import java.util.Date;

public class DateTimePicker$4 implements Runnable {
    public DateTimePicker this$0;

    @Override
    public void run() {
        if (this$0.selectedTimeValue == null || this$0.timePager == null || this$0.isTimePagerDirty()) {
            return;
        }

        Date selectedTime;
        try {
            selectedTime = DateTimePicker.TIME_FORMAT.parse(this$0.selectedTimeValue);
        } catch (ParseException ex) {
            Logger.tag(DateTimePicker.TAG).error(ex, "Failed to parse the selected time");
            return;
        }

        long selectedTimeMs = selectedTime.getTime();
        // Integer.MAX_VALUE ms is about 24.8 days, which is more than any gap between two HH:mm
        // times, so the first non-null entry always becomes the first candidate.
        long deltaMs = Integer.MAX_VALUE;

        int page = 0;
        int finalPage = 0;
        for (String availableTime : this$0.times) {
            if (availableTime != null) {
                if (availableTime.equals(this$0.selectedTimeValue)) {
                    this$0.timePager.setCurrentItem(page - 2, false);
                    return;
                }

                Date date;
                try {
                    date = DateTimePicker.TIME_FORMAT.parse(availableTime);
                } catch (ParseException ex) {
                    Logger.tag(DateTimePicker.TAG).error(ex, "Failed to parse the time");
                    return;
                }

                long deltaMsNew = Math.abs(date.getTime() - selectedTimeMs);
                // Ties go to the later entry. With 09:00 and 10:00 and a selection of 09:30, both
                // gaps are 30 minutes and 10:00 wins. The page count includes the null padding, so
                // 10:00 at page 3 becomes item 1.
                if (Math.min(deltaMs, deltaMsNew) == deltaMsNew) {
                    deltaMs = deltaMsNew;
                    finalPage = page;
                }
            }

            page++;
        }

        this$0.timePager.setCurrentItem(finalPage - 2, false);
    }
}
