package au.gov.welsarix.elvinor.tasks.presentationmodel;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.tasks.presentationmodel.tasks.RaiPresentationModel;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * What the task row and the task dialog share: the task, its due date (its description, or the RAI
 * model's due date, as the backend writes dates) and the whole days from that date to today,
 * positive once it has passed.
 */
public class BaseTaskPresentationModel extends BasePresentationModel {

    protected DHSTask task;
    protected Date dueDate;
    protected long daysUntilDue = Long.MIN_VALUE;
    protected int dueTextColor;

    protected Date computeDueDate() {
        Object payload = task.getPayload();
        String text = payload instanceof RaiPresentationModel
                ? ((RaiPresentationModel) payload).getDueDate() : task.getDescription();
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return DateFormats.INPUT_DATE_FORMAT.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    protected long computeDaysUntilDue() {
        if (dueDate == null) {
            return Long.MIN_VALUE;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return TimeUnit.DAYS.convert(today.getTimeInMillis() - dueDate.getTime(), TimeUnit.MILLISECONDS);
    }

    protected Date calculateDueDate() {
        dueDate = computeDueDate();
        daysUntilDue = computeDaysUntilDue();
        return dueDate;
    }

    /** Due tomorrow, today or overdue. */
    public boolean isDue() {
        return dueDate != null && daysUntilDue >= -1;
    }

    protected int calculateDueTextColor() {
        return isDue() ? 0xffd40821 : 0xff4a4a4a;
    }

    public String getDueDate() {
        return dueDate == null ? null : DateFormats.DISPLAY_DATE_FORMAT.format(dueDate);
    }

    public int getDueTextColor() {
        return dueTextColor;
    }
}
