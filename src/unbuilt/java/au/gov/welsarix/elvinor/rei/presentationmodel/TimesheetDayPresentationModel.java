/*
 * Holds the state of one day cell in a timesheet: a date string in yyyy-MM-dd form is parsed at
 * construction into an uppercase weekday name and a three-line styled label of day, month and
 * year. A tap is routed by the shared REIPresentationModel's person state, either to a script call
 * that selects the day or to back navigation. Whether the indicator shows is worked out off the UI
 * thread by asking the script layer for events on this date. The answer is then stored on the UI
 * thread. The raw date string also serves as the tag.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import bolts.Continuation;
import bolts.Task;

import app.core.common.shared.resources.StyleResources;
import app.core.common.shared.presentation.base.BasePresentationModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.mozilla.javascript.NativeArray;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class TimesheetDayPresentationModel extends BasePresentationModel implements Serializable {

    public TimesheetDayPresentationModel() {
    }

    /**
     * Order matters: formatDate runs before reiPresentationModel and reiJs are assigned, so it
     * must not use them. The two SimpleDateFormat fields are already set because field
     * initialisers run before the constructor body. A string not in yyyy-MM-dd form throws
     * ParseException out of the constructor.
     */
    public TimesheetDayPresentationModel(String dateString, REIPresentationModel reiPresentationModel) throws ParseException {
        this.dateString = dateString;
        this.date = formatDate(dateString);
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();
    }

    public final CharSequence formatDate(String dateString) throws ParseException {
        // Parts: day of month, month, year, weekday
        String[] formattedDate = DATE_FORMAT.format(INPUT_DATE_FORMAT.parse(dateString))
                .split(" ");
        // Besides building the returned label, this stores the upper-case weekday in the day
        // field.
        day = formattedDate[3].toUpperCase(Locale.ENGLISH);

        Context context = getContext();
        SpannableString dayInformation = new SpannableString(formattedDate[0] + "\n" + formattedDate[1].toUpperCase(Locale.ENGLISH) + "\n" + formattedDate[2]);
        // Each span covers one part of the text, and each start skips one character for the
        // newline before it. With a one-digit day and a three-letter month, the day span is 0 to
        // 1, the month 2 to 5 and the year 6 to 10. Upper-casing in Locale.ENGLISH keeps the
        // month's length, so offsets taken from formattedDate[1] stay valid.
        int index = formattedDate[0].length();
        dayInformation.setSpan(new TextAppearanceSpan(context, StyleResources.smallFontBold), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int startMonth = index + 1;
        int endMonth = startMonth + formattedDate[1].length();
        dayInformation.setSpan(new TextAppearanceSpan(context, StyleResources.landingPageFont), startMonth, endMonth, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int year = endMonth + 1;
        int endYear = year + formattedDate[2].length();
        dayInformation.setSpan(new TextAppearanceSpan(context, StyleResources.landingPageFont), year, endYear, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(dayInformation);
    }

    public void onClick() {
        PersonState personState = reiPresentationModel.getPersonState();
        // With no person state, the timesheet-level state falls back to the weekly view, and any
        // other state makes the tap do nothing.
        if (personState == null) {
            if (reiPresentationModel.getState() == (State.REITimesheetState)) {
                personState = PersonState.REIPersonTimesheetWeeklyState;
            }
            if (personState ==null) {
                return;
            }
        }

        // There is no default case, so person states other than these two ignore the tap.
        switch(personState) {
            case REIPersonTimesheetWeeklyState:
                // Passes the raw yyyy-MM-dd string, not the formatted label, to the script
                // function.
                reiJs.callFunction(reiJs.getCustomer(), "didSelectTimesheetDay", dateString);
                break;
            case REIPersonTimesheetDayState:
                reiPresentationModel.onBackPressed();
                break;
        }
    }

    /**
     * Runs the script query on a background thread, then hands the result to a continuation on
     * Task.UI_THREAD_EXECUTOR, so the field is written only on the UI thread.
     */
    public void reviseIndicatorVisibility() {
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                NativeArray events =
                        (NativeArray) reiJs.callFunction(reiJs.getCustomer(),
                                "timesheetEventsWithDate",
                                dateString);
                // A script error, or a result that cannot be cast to NativeArray, faults the task,
                // and the continuation below then takes its error branch.
                return events.size() > 0;
            }
        }).continueWith(new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) throws Exception {

                // On failure or cancellation the indicator keeps its previous value. Otherwise it
                // becomes true when the date has at least one event.
                if (task.isCancelled() || task.isFaulted()) {
                    Log.e("TimesheetDayPM", "Failed to get timesheet events.", task.getError());
                    return null;
                }

                setIndicatorVisible(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }
    /**
     * Per-instance formatters. INPUT_DATE_FORMAT parses the incoming string, and DATE_FORMAT gives
     * the space-separated day, short month, year and full weekday that formatDate splits.
     */
    public SimpleDateFormat INPUT_DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.ENGLISH);
    public SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "d MMM yyyy EEEE", Locale.ENGLISH);
    public CharSequence date;
    public CharSequence getDate() {
        return date;
    }
    public String day;
    public String getDay() {
        return day;
    }
    public String dateString;

    public boolean indicatorVisible;
    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    @SuppressWarnings("unchecked")
    public void setIndicatorVisible(boolean indicatorVisible) { this.indicatorVisible = indicatorVisible; }

    /**
     * The raw date string doubles as the tag, so each cell is identified by its date.
     */
    public String getTag() { return dateString; }

    public ReiJs reiJs;
    public REIPresentationModel reiPresentationModel;
}
