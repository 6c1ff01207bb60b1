/*
 * Drives a timesheet day screen. It holds a single entry form (job title, hourly rate text, and
 * hours worked and travel time in minutes) with a highlight background and an error message per
 * field. It reads employers, rate history and the day's events from a Rhino-scripted customer
 * through reiJs. The show-keyboard methods highlight one field and ask the parent
 * REIPresentationModel for a keyboard layout. The Done handlers step in order through job title,
 * rate, hours, then travel time for carers only, and end in onSubmit, which validates and passes a
 * new script event to didSelectDone; updateUI copies the selected event back into the fields. Only
 * the two-argument constructor sets reiJs and reiPresentationModel, which almost every method
 * needs.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;
import android.view.MotionEvent;

import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;
import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.shared.core.common.support.Backgrounds;
import app.shared.core.common.support.DurationFormat;
import app.shared.core.common.support.LayoutIds;
import app.shared.core.common.support.NavigationIds;
import app.shared.core.common.support.StringResources;
import app.shared.core.common.presentation.base.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.widget.adapterview.ItemClickEvent;
import org.robobinding.widget.view.TouchEvent;

@PresentationModel()
public class TimesheetDaySummaryPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {


    /**
     * The day this summary covers. It filters the script's events and is written as "when" on
     * submitted events. clear replaces it.
     */
    private String dateString;

    public ReiJs getReiJs() {
        return reiJs;
    }


    /**
     * 5400 minutes, which is 90 hours in the units used by hoursText and travelTimeText.
     */
    public int getMaxMinutes() {
        return 90 * 60;
    }

    private ReiJs reiJs;

    /**
     * The script event being written by onSubmit or read by updateUI. getProperty and
     * putEventProperty act on it, so it must be assigned before either is used.
     */
    private NativeObject event;

    /**
     * Read once in the constructor. It decides whether travel time is shown and whether
     * onHoursDone opens the travel time keyboard or submits.
     */
    private boolean isCarer;

    private REIPresentationModel reiPresentationModel;
    /**
     * Cleared by prepareForKeyboard; clear and updateUI set it back to true.
     */
    private boolean showKeyboardOnAdd = true;
    private boolean eventsVisible = true;
    public int getJobTitleBackground() {
        return jobTitleBackground;
    }

    public int getHoursWorkedBackground() {
        return hoursWorkedBackground;
    }

    private  int jobTitleBackground = Backgrounds.underline;
    private  int hoursWorkedBackground = Backgrounds.underline;
    private  int rateBackground = Backgrounds.underline;
    private  int travelTimeBackground = Backgrounds.underline;
    private String jobTitle;
    private String jobTitleError;
    private String hoursError;
    private String amountText;
    private String amountError;
    /**
     * Both values are minutes. A value of 0 shows as empty text, and 0 hours also fails validation
     * in onSubmit.
     */
    private int hoursText;
    private int travelTimeText;

    public int getRateBackground() {
        return rateBackground;
    }

    public void setHoursWorkedBackground(int hoursWorkedBackground) {
        this.hoursWorkedBackground = hoursWorkedBackground;
    }



    public void setJobTitleBackground(int jobTitleBackground) {
        this.jobTitleBackground = jobTitleBackground;
    }
    public void setRateBackground(int rateBackground) {
        this.rateBackground = rateBackground;
    }

    public void setTravelTimeBackground(int travelTimeBackground) {
        this.travelTimeBackground = travelTimeBackground;
    }
    public String getHoursError() {
        return hoursError;
    }

    public boolean isShowKeyboardOnAdd() {
        return showKeyboardOnAdd;
    }


    public boolean isTravelTimeVisible() {
        return isCarer;
    }

    @DependsOnStateOf(value = {"hoursText"})
    public CharSequence getHoursString() {
        // For example, 0 gives "", while any other value is formatted by DurationFormat with the
        // current context.
        return hoursText == 0 ? "" : DurationFormat.formatDuration(getContext(), hoursText);
    }

    public String getAmountError() {
        return amountError;
    }

    public int getHoursText() {
        return hoursText;
    }

    public int getTravelTimeBackground() {
        return travelTimeBackground;
    }

    public int getTravelTimeText() {
        return travelTimeText;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getJobTitleError() {
        return jobTitleError;
    }



    @DependsOnStateOf(value = {"travelTimeText"})
    public CharSequence getTravelTimeString() {
        return travelTimeText == 0 ? "" : DurationFormat.formatDuration(getContext(), travelTimeText);
    }

    public boolean isShowPreview() {
        return false;
    }


    public boolean isEventsVisible() {
        return eventsVisible;
    }


 /**
  * Copies every entry of the customer's currentActivities into a new list on each call, and each
  * entry must be a NativeObject. onEmployerChosen indexes a fresh copy, so the script must keep
  * the order stable between display and click.
  */
 @ItemPresentationModel(TimesheetEmployerPresentationModel.class)
 public List<NativeObject>  getEmployers() {
     List<NativeObject> employers = new ArrayList<NativeObject>();
     NativeArray array = (NativeArray)reiJs.getProperty(reiJs.getCustomer(), "currentActivities");
     for (int i = 0; i < array.size(); i++) {
         NativeObject obj = (NativeObject)array.get(i);
         employers.add(obj);
     }
     return employers;
 }

    public RoboAutoCompleteTextView.Sources getPreviousAmounts() {
        List<String> history = new ArrayList<String>();
        // Each rate returned by the script is turned into a string and formatted, then shown with
        // the suggestion row layout.
        NativeArray array = (NativeArray)reiJs.callFunction(reiJs.getCustomer(), "timesheetWorkEventRates");
        for (int i = 0; i < array.size(); i++){
            history.add(DurationFormat.formatAmount(array.get(i).toString()));
        }
        return new RoboAutoCompleteTextView.Sources(LayoutIds.rei_timesheet_hourly_rate_suggestion, history);
    }


    public  List<TimesheetEventPresentationModel> getEvents()
    {
        List<TimesheetEventPresentationModel> apps = new  ArrayList<TimesheetEventPresentationModel>();
        // The script returns only events for dateString. Each row model also gets its index i
        // within that filtered list.
        NativeArray array = (NativeArray)reiJs.callFunction(reiJs.getCustomer(), "timesheetEventsWithDate", new Object[]{dateString});

        for (int i = 0; i < array.size(); i++){
            NativeObject event = (NativeObject)  array.get(i);
            apps.add(new TimesheetEventPresentationModel(event, reiJs, i));
        }
        return apps;
    }

    public void showJobTitleKeyboard(TouchEvent evt) {
        // A null event lets the Done handlers open this keyboard in code, while a real touch opens
        // it only on ACTION_DOWN. In each show method exactly one background is green and the
        // other three are reset.
        if (evt == null || evt.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
            setJobTitleBackground(Backgrounds.underline_green);

            setHoursWorkedBackground(Backgrounds.underline);
            setRateBackground(Backgrounds.underline);
            setTravelTimeBackground(Backgrounds.underline);
            // Must run before showKeyboard: it shows navigation, clears showKeyboardOnAdd and asks
            // the script to add an event.
            prepareForKeyboard();
            // Only the job title keyboard uses the navigation variant with an add action; the
            // other three use the variant without it.
            reiPresentationModel.setNavigationXml(NavigationIds.rei_navigation_cancel_done_add_no_help);
            reiPresentationModel.showKeyboard(LayoutIds.rei_timesheet_job_title_keyboard, this, false);
        }
    }

    public void showAmountKeyboard(TouchEvent evt) {
        if (evt == null || evt.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
            setJobTitleBackground(Backgrounds.underline);

            setHoursWorkedBackground(Backgrounds.underline);
            setRateBackground(Backgrounds.underline_green);
            setTravelTimeBackground(Backgrounds.underline);
            prepareForKeyboard();
            reiPresentationModel.setNavigationXml(NavigationIds.rei_navigation_cancel_done_no_help);
            reiPresentationModel.showKeyboard(LayoutIds.rei_timesheet_rate_keyboard, this, false);
        }
    }

    public void  showHoursKeyboard(TouchEvent evt) {
        if (evt == null || evt.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
            setJobTitleBackground(Backgrounds.underline);
            setHoursWorkedBackground(Backgrounds.underline_green);
            setRateBackground(Backgrounds.underline);
            setTravelTimeBackground(Backgrounds.underline);
            prepareForKeyboard();
            reiPresentationModel.setNavigationXml(NavigationIds.rei_navigation_cancel_done_no_help);
            reiPresentationModel.showKeyboard(LayoutIds.rei_timesheet_hours_keyboard, this, false);
        }
    }

    public void showTravelTimeKeyboard(TouchEvent evt) {
        if (evt == null || evt.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
            setJobTitleBackground(Backgrounds.underline);
            setHoursWorkedBackground(Backgrounds.underline);
            setRateBackground(Backgrounds.underline);
            setTravelTimeBackground(Backgrounds.underline_green);
            prepareForKeyboard();
            reiPresentationModel.setNavigationXml(NavigationIds.rei_navigation_cancel_done_no_help);
            reiPresentationModel.showKeyboard(LayoutIds.rei_timesheet_travel_time_keyboard, this, false);
        }
    }



    public void onJobTitleDone() {
        setJobTitleError(null);
        showAmountKeyboard(null);
    }

    public void onAmountDone() {
        setAmountError(null);
        showHoursKeyboard(null);
    }


    public void onHoursDone() {
        setHoursError(null);
        // Non-carers have no travel time field, so finishing hours submits straight away.
        if (isCarer) {
            showTravelTimeKeyboard(null);
        } else {
            onSubmit();
        }
    }

    public void onTravelTimeDone() {
        onSubmit();
    }



    public void setJobTitle(String text) {
        this.jobTitle = text;
    }

    public String getJobTitle() {
        return this.jobTitle;
    }

    /**
     * Resets the form for a new date. Text fields become "" and minutes become 0, so a submit
     * right after this fails validation on all three required fields.
     */
    public void clear(String dateString) {
        setEventsVisible(true);

        this.dateString = dateString;
        this.showKeyboardOnAdd = true;
        setJobTitle("");
        setAmountText("");
        setHoursText(0);
        setTravelTimeText(0);

        setAmountError(null);
        setJobTitleError(null);
        setHoursError(null);
        setJobTitleBackground(Backgrounds.underline);
        setHoursWorkedBackground(Backgrounds.underline);
        setRateBackground(Backgrounds.underline);
        setTravelTimeBackground(Backgrounds.underline);

    }

    public TimesheetDaySummaryPresentationModel() {
    }

    /**
     * Takes the script object and the carer flag from the parent once. Later changes to the
     * parent's customer are not picked up here.
     */
    public TimesheetDaySummaryPresentationModel(final String dateString, REIPresentationModel reiPresentationModel) {
        this.dateString = dateString;
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs)reiPresentationModel.getReiJs();
        isCarer = reiPresentationModel.getCustomer().isCarer();

    }

    public void hideKeyboard() {
        reiPresentationModel.hideKeyboard();
    }

    private Object lookupEventProperty(NativeObject nativeObject, String name) {
        Object org = ScriptableObject.getProperty(nativeObject, name);
        // Missing and JavaScript-undefined properties both come back as null, so callers test for
        // a single empty case.
        return (org == null || org instanceof Undefined) ? null : org;
    }


    private void putEventProperty(String functionName, Object object) {
        ScriptableObject.putProperty(event, functionName, object);
    }

    public Object callFunction(String function, Object[] args) {
        return reiJs.callFunction(reiJs.getCustomer(), function, args);
    }

    private Object getProperty(String name) {
        return lookupEventProperty(event, name);
    }


    public void onSubmit() {
        // Job title, rate and hours are required; travel time may be 0. Each error is set
        // independently, so every missing field is flagged in one pass.
        boolean error = TextUtils.isEmpty(jobTitle) || TextUtils.isEmpty(amountText) || hoursText == 0;

        setJobTitleError(TextUtils.isEmpty(jobTitle) ? getString(StringResources.AnswerRequired) : null);
        setAmountError(TextUtils.isEmpty(amountText) ? getString(StringResources.AnswerRequired) : null);
        setHoursError(hoursText == 0 ? getString(StringResources.AnswerRequired) : null);

        String msg = "Has Error " + error;

        // On error it returns before hideKeyboard, so the keyboard stays open for correction.
        if (error) {
            return;
        }

        hideKeyboard();
        // The new event is created from the script's scope rather than from the customer.
        event = (NativeObject) reiJs.callFunction(reiJs.getScope(), "createTimesheetEvent");

        putEventProperty("jobTitle", jobTitle);
        // The formatted rate text is unformatted before parseDouble, which throws
        // NumberFormatException if the result is not numeric.
        putEventProperty("hourlyRate", Double.parseDouble(TextUtils.isEmpty(amountText) ? "0" : DurationFormat.unformatAmount(amountText)));
        // Minutes are converted to hours, so 150 minutes becomes 2.5.
        putEventProperty("hoursWorked", hoursText / 60.0);
        putEventProperty("travelTime", travelTimeText / 60.0);
        putEventProperty("when", dateString);
        callFunction("didSelectDone", new Object[]{event});
    }


    private void prepareForKeyboard() {
        reiPresentationModel.setNavigationVisible(true);

        showKeyboardOnAdd = false;
        addEvent();
    }

    /**
     * The events list and the navigation bar are always set opposite to each other.
     */
    public void setEventsVisible(boolean eventsVisible) {
        this.eventsVisible = eventsVisible;
        reiPresentationModel.setNavigationVisible(!eventsVisible);
    }

    public void addEvent() {
        if (reiPresentationModel.getPersonState() == PersonState.REIPersonTimesheetDayState) {
           reiJs.callFunction(reiJs.getCustomer(), "didSelectAdd");
        }
    }

    public void onCloseClicked() {
       reiPresentationModel.onBackPressed();
    }

    public void onEmployerChosen(ItemClickEvent event) {
        // The click position indexes a new employer list, so the employer at that position must
        // have an organisationName. After setting the title it advances to the rate keyboard.
        setJobTitle(lookupEventProperty(getEmployers().get(event.getPosition()), "organisationName").toString());
        onJobTitleDone();
    }

    public void onPreviousRateClicked(au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview.ItemClickEvent event) {
        setAmountText(event.getValue().toString());
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setTravelTimeText(int travelTimeText) {
        this.travelTimeText = travelTimeText;
    }

    public void setHoursText(int hoursText) {
        this.hoursText = hoursText;
    }

    public void setJobTitleError(String jobTitleError) {
        this.jobTitleError = jobTitleError;
    }

    public void setHoursError(String hoursError) {
        this.hoursError = hoursError;
    }

    public void setAmountError(String amountError) {
        this.amountError = amountError;
    }

    /**
     * Reverses onSubmit's conversion: 2.5 hours becomes 150 minutes, and the fractional part of a
     * minute is dropped by the int cast. hoursWorked and travelTime must be Double objects, and
     * selectedTimesheetEventIndex must be an Integer within range of the day's events.
     */
    public void updateUI() {
        showKeyboardOnAdd = true;

        int index = (int)reiJs.getProperty(reiJs.getCustomer(), "selectedTimesheetEventIndex");

        NativeArray array = (NativeArray) reiJs.callFunction(reiJs.getCustomer(), "timesheetEventsWithDate", new Object[]{dateString});
        event = (NativeObject)array.get(index);

        setJobTitle(getProperty("jobTitle").toString());
        setAmountText(DurationFormat.formatAmount(getProperty("hourlyRate").toString()));
        setHoursText((int)((double)((Double) getProperty("hoursWorked")) * 60));
        setTravelTimeText((int)((double)((Double) getProperty("travelTime")) * 60));
    }
}
