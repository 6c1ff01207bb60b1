/*
 * Builds the card list for the timesheet summary screen. On the first call to getChangeSets that
 * finds no cached days, it reads the JavaScript model's dateRange through ReiJs, takes its day
 * count and a yyyyMMdd start date, and creates one TimesheetDayPresentationModel per consecutive
 * day, caching them in days. Every call then returns a single "root" change set in which day cards
 * alternate with divider cards. Divider ids come from a static counter shared by all instances.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.util.Log;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.TimesheetDayPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.res.ViewIds;
import app.core.common.ui.res.LayoutIds;
import app.core.common.ui.res.choreography.Choreographer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.mozilla.javascript.NativeObject;

/**
 * Choreographer to handle Timesheet Summary page
 * <br/>
 * consists of a list of {@link TimesheetDayPresentationModel} cards
 */

public class TimesheetSummaryChoreographer implements Choreographer {
    public REIPresentationModel presentationModel;
    public ReiJs reiJs;
    /**
     * Filled only while empty, so later calls reuse these models; if dateRange is null or every
     * day fails to build, the list stays empty and the build is retried on the next call.
     */
    public List<TimesheetDayPresentationModel> days = new ArrayList<>();
    /**
     * Static and never reset, so divider ids keep rising across instances and across calls.
     */
    public static int dividerId = 1001;

    public TimesheetSummaryChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        reiJs = (ReiJs) presentationModel.getReiJs();
    }

    public static int getDividerId() {
        return dividerId;
    }

    public static void setDividerId(int dividerId) {
        TimesheetSummaryChoreographer.dividerId = dividerId;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }

    @Override
    public List<ChangeSet> getChangeSets() {

        if (days.isEmpty()) {
            NativeObject dateRange = (NativeObject) reiJs.getProperty(reiJs.getModelObject(), "dateRange");

            if (dateRange != null) {
                // JavaScript numbers arrive as Double and are truncated by intValue, so 7.0
                // becomes 7.
                int numberOfDays = ((Double) reiJs.callFunction(dateRange, "numberOfDays")).intValue();
                String dateString = reiJs.callFunction(dateRange, "startDateString").toString();

                // Parsing uses the compact yyyyMMdd form from the script and display uses
                // yyyy-MM-dd; Locale.US keeps the digits and layout fixed regardless of device
                // locale.
                SimpleDateFormat timesheetDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
                SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date date = null;

                // A parse failure is logged here instead of being thrown.
                try {
                    date = timesheetDateFormat.parse(dateString);
                } catch (ParseException e) {
                    Log.e("TimesheetSummaryCho", "getChangeSets: cannot parse timesheet date " + dateString, e);
                }

                // The Calendar uses the default time zone and is advanced in place, one day per
                // iteration.
                Calendar startDate = Calendar.getInstance();
                startDate.setTime(date);

                // Days run from the start date through start plus numberOfDays minus one;
                // Calendar.add rolls over month and year ends.
                for (int i = 0; i < numberOfDays; i++) {

                    // Don't increase date for first index
                    if (i > 0) {
                        startDate.add(Calendar.DATE, 1);
                    }

                    String timesheetDate = displayDateFormat.format(startDate.getTime());
                    String logMessage = "getChangeSets: creating timesheet for date: " + timesheetDate;
                    // A day whose model constructor throws is logged and skipped, so days can hold
                    // fewer entries than numberOfDays.
                    try {
                        TimesheetDayPresentationModel pm = new TimesheetDayPresentationModel(timesheetDate, presentationModel);
                        days.add(pm);
                    } catch (Exception e) {
                        Log.e("TimesheetSummaryCho", "Failed to create Timesheet Day PM", e);
                    }

                }
            }
        }

        List<ChangeSet> changeSets = new ArrayList<>();

        // Anonymous ArrayList subclass whose instance initializer fills the card list.
        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {
            {
                int daysListNum = days.size();
                // j is the card position: each day takes j and its divider j+1, so three days give
                // positions 0, 1, 2, 3, 4, five cards in all (2n-1).
                int j = 0;
                for(int i =0; i<daysListNum; i++){
                    TimesheetDayPresentationModel pm = days.get(i);
                    // The post listener clears the background, then reaches the model through the
                    // Card stored under ViewIds.object on the view, so that tag must be set before
                    // onPost runs.
                    Card card = new Card(pm.getTag(), LayoutIds.rei_timesheet_day, pm, j , new OnPostListener() {
                        @Override
                        public void onPost(View view) {
                            //explicitly set background color to be transparent before revising the indicator
                            view.setBackgroundResource(android.R.color.transparent);
                            ((TimesheetDayPresentationModel) ((Card) view.getTag(ViewIds.object)).getModel()).reviseIndicatorVisibility();
                        }
                    });
                    add(card);

                    // No divider follows the last day.
                    if(i < daysListNum-1) {
                        // Divider id is counter+1 and the counter is then set to that value, e.g.
                        // 1001 gives divider 1002 and counter 1002; the divider reuses the day's
                        // model and has no listener.
                        add(new Card(TimesheetSummaryChoreographer.getDividerId() + 1,
                                    LayoutIds.list_view_divider_line_80,
                                pm,
                                    j + 1,
                                null));
                        TimesheetSummaryChoreographer.setDividerId(TimesheetSummaryChoreographer.getDividerId() + 1);
                        j = j + 2;
                    }else{
                        j++;
                    }

                }
            }
        }));

        return changeSets;
    }

}
