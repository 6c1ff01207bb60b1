/*
 * Backs one activity entry with a Rhino NativeObject. The constructor stores the object and its
 * parent model, takes the ReiJs helper from the parent, then calls sync. sync copies script values
 * (organisationName, earnedAmount, durationInMinutes, isFulltimeEmployee, fulltimeStartDate) into
 * Java fields and formatted input text. The input setters write the user's edits back to the
 * script object under different keys (amountInputText, hoursInputText, fulltimeInputFlag,
 * fulltimeInputDate). Keyboard, navigation and dismiss actions go through REIPresentationModel.
 * The no-argument constructor leaves nativeObject and reiJs null, so sync and the setters that
 * write to the script object cannot be used after it.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.presentationmodel.attributes.datequestion.DateChangedEvent;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.common.core.ui.util.ColorResources;
import app.common.core.ui.util.LayoutIds;
import app.common.core.ui.util.StringResources;
import app.common.core.ui.util.DurationFormat;
import app.common.core.ui.presentation.model.BasePresentationModel;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;

/**
 * Coordinates input data for an individual activity entry
 */
@PresentationModel
public class ActivityEntryPresentationModel extends BasePresentationModel implements Serializable {
    /**
     * Parses the script's end date as an eight-digit year, month and day string with no
     * separators.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;

    public String employerName;
    public String amountInputText;
    public String hoursInputText;
    public boolean fulltimeInputFlag;
    public Date fulltimeInputDate;

    public NativeObject nativeObject;
    public String hoursError;
    public String amountError;
    public String fullTimeStartDateError;

    public ActivityEntryPresentationModel() {
    }

    public ActivityEntryPresentationModel(NativeObject nativeObject, REIPresentationModel reiPresentationModel) {
        this.nativeObject = nativeObject;
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
        sync();
    }

    public final void putNativeProperty(String propertyName, Object value) {
        ScriptableObject.putProperty(nativeObject, propertyName, value);
    }

    /**
     * Null, Undefined and NOT_FOUND all become null, so callers only need a null check.
     */
    public final Object getProperty(String propertyName) {
        Object value = ScriptableObject.getProperty(nativeObject, propertyName);
        if (value == null) return null;
        if (value instanceof Undefined || value == ScriptableObject.NOT_FOUND) return null;
        return value;
    }

    /**
     * Returns the same flag as isPermanentFullTimeEmployment; the annotation makes RoboBinding
     * refresh it when that property changes.
     */
    @DependsOnStateOf("permanentFullTimeEmployment")
    public boolean isFullTimeQuestionVisible() {
        return fulltimeInputFlag;
    }

    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    public String getHangOnString() {
        return getString(StringResources.HangOnTitle);
    }

    /**
     * Visible when at least 70 hours were entered and the entry has a full time flag
     */
    public boolean isPermanentFullTimeEmploymentQuestionVisible() {
        // The flag is read from the script object, so it counts only once
        // setPermanentFullTimeEmployment or the script has stored it, whatever its value. With it
        // present, "70" gives 70 and shows the question, "69" hides it, and empty text counts as
        // 0.
        Object fullTimeEmployment = getProperty("fulltimeInputFlag");
        int hours = TextUtils.isEmpty(hoursInputText)? 0: Integer.parseInt(hoursInputText);
        return hours >= 70 && fullTimeEmployment != null;
    }

    public final void sync() {
        Object name = getProperty("organisationName");
        employerName = name == null? "": name.toString();
        Object amount = getProperty("earnedAmount");
        // A missing amount becomes "$0.00". Otherwise commas are stripped from the result of
        // formatAmount, so "$1,234.50" becomes "$1234.50".
        setAmountInputText(amount == null? "$0.00": reiJs.formatAmount(amount.toString()).replaceAll(",", ""));

        Object duration = getProperty("durationInMinutes");
        // The Double is cast to int before the integer division, so whole hours are truncated:
        // 150.0 minutes gives 150 / 60 = 2.
        int hours = duration == null? 0: (int) ((double) duration)/60;
        setHoursInputText(String.valueOf(hours));

        Object fulltime = getProperty("isFulltimeEmployee");
        fulltimeInputFlag = fulltime != null && (Boolean) fulltime;

        Object date = getProperty("fulltimeStartDate");
        // Rhino converts the script value into a java.util.Date.
        fulltimeInputDate = date == null? null: (Date) org.mozilla.javascript.Context.jsToJava(date, Date.class);

        // Any earlier validation messages are cleared so a resync starts clean.
        setAmountError(null);
        setHoursError(null);
        setFullTimeStartDateError(null);
    }

    public Date getFullTimeMaxDate() {
        // Asks the script's dateRange for endDateString. A null result or an unparseable string
        // posts a finish event and returns the current time.
        NativeObject dateRange = (NativeObject) reiJs.getObjectProperty(reiJs.getRootObject(), "dateRange");
        Object selectedDate = reiJs.callFunction(dateRange, "endDateString");
        if(selectedDate == null){
            postFinishEvent();
            return new Date();
        }

        String dateString = selectedDate.toString();
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e("ActivityEntryPM", "Failed to get the end date", e);
            postFinishEvent();
            return new Date();
        }
    }

    public final void postFinishEvent(){
        // Post a finish event so the activity finishes when the end date is unavailable
        FinishEvent finishEvent = new FinishEvent(true);
        finishEvent.postSticky();
    }

    public String getFullTimeQuestion() { return getString(StringResources.StartDate); }

    public String getFullTimeDateFormat() { return "dd MMM yyyy"; }

    public int getFullTimeBackground() { return ColorResources.black_27; }

    /**
     * Get the question to ask the user about permanent full time employment with the employer
     */
    public String getPermanentFullTimeEmploymentQuestion() {
        // employerName is empty when the script had no organisationName.
        return String.format(getString(StringResources.PermanentFullTimeEmploymentWith), employerName);
    }

    public void showAmountKeyboard() {
        // Passes this entry so the shown keyboard edits this model's amount.
        reiPresentationModel.showKeyboard(LayoutIds.rei_activity_amount_keyboard, this, true);
    }

    public void showHoursKeyboard() {
        reiPresentationModel.showKeyboard(LayoutIds.rei_activity_hours_keyboard, this, true);
    }

    public void hideKeyboard() {
        reiPresentationModel.hideKeyboard();
        // Hiding the keyboard also restores the navigation, which showKeyboard callers may have
        // hidden.
        reiPresentationModel.setNavigationVisible(true);
    }

    public Date getFullTimeAnswerAsDate() {
        return fulltimeInputDate;
    }

    public void onFullTimeDateCommit(DateChangedEvent event) {
        // Updates the Java field and the script object together, converting through
        // reiJs.toJsDate.
        Date date = fulltimeInputDate = event.getDate();
        putNativeProperty("fulltimeInputDate", reiJs.toJsDate(date));
    }

    public boolean isScrollParent() {
        return true;
    }
    public boolean isDividerVisible() {
        return false;
    }

    public String getAmountInputText() {
        return amountInputText;
    }

    public void setAmountInputText(String amountInputText) {
        this.amountInputText = amountInputText;
        // The field keeps the typed text, even when empty, while the script always gets a value,
        // "$0.00" for empty text.
        putNativeProperty("amountInputText", TextUtils.isEmpty(amountInputText)? "$0.00": amountInputText);
    }
    public String getHoursInputText() {
        return hoursInputText;
    }

    public void setHoursInputText(String hoursInputText) {
        this.hoursInputText = hoursInputText;
        // Hours become minutes for DurationFormat: "3" is sent as 180 minutes and empty text as 0.
        int hours = Integer.parseInt(TextUtils.isEmpty(hoursInputText)? "0": hoursInputText);
        putNativeProperty("hoursInputText", DurationFormat.format(hours*60, false));
    }

    public boolean isPermanentFullTimeEmployment() {
        return fulltimeInputFlag;
    }

    public void setPermanentFullTimeEmployment(boolean fulltimeInputFlag) {
        this.fulltimeInputFlag = fulltimeInputFlag;
        // Writing the flag here is what lets isPermanentFullTimeEmploymentQuestionVisible find
        // fulltimeInputFlag afterwards.
        putNativeProperty("fulltimeInputFlag", fulltimeInputFlag);
    }

    public void setFulltimeDate(Date fulltimeInputDate) {
        // Only the Java field changes; the script object is updated only through
        // onFullTimeDateCommit.
        this.fulltimeInputDate = fulltimeInputDate;
    }

    public String getAmountError() {
        return amountError;
    }

    public void setAmountError(String amountError) {
        this.amountError = amountError;
    }

    public String getHoursError() {
        return hoursError;
    }

    public void setHoursError(String hoursError) {
        this.hoursError = hoursError;
    }

    public String getFullTimeStartDateError() {
        return fullTimeStartDateError;
    }

    public void setFullTimeStartDateError(String fullTimeStartDateError) {
        this.fullTimeStartDateError = fullTimeStartDateError;
    }
}
