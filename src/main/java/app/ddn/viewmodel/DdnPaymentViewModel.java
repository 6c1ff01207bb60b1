/*
 * Holds the payment-frequency and target-date state for one deduction's edit screen. Each of the
 * three frequency flags is a nullable Boolean: while it is null, its getter derives the answer
 * from the deduction, and once it is set it overrides the deduction. setDeduction seeds the flags,
 * the editing mode and the selected date from the deduction, and each select method sets one
 * frequency true and the other two false. Every setter raises a property-change notification so
 * bound views refresh.
 */
package app.ddn.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;

import java.util.ArrayList;

public class DdnPaymentViewModel extends BaseObservable implements DeductionHolder
{
    private boolean editing;
    private boolean showingDatePicker;
    private DatePresentationModel selectedDate;
    @Nullable private Deduction service;
    /**
     * Null means not chosen yet; see isMonthly, isFortnightly and isWeekly for the fallback to the
     * deduction.
     */
    private Boolean flagWeekly;
    private Boolean flagFortnightly;
    private Boolean flagMonthly;

    public Deduction getService() {
        return service;
    }

    /**
     * Requires setDeduction to have been called first, since service is dereferenced without a
     * null check.
     */
    public ArrayList<DatePresentationModel> getDatePresentationModels()
    {
        return DatePresentationModel.createList(service.getEndDates());
    }

    @Bindable
    public DatePresentationModel getSelectedDate() {
        return selectedDate;
    }

    @Bindable
    public String getSelectedDateText() {
        return selectedDate == null ? "" : selectedDate.getLiteral();
    }

    @Bindable
    public String getAmount() {
        return service == null || !service.hasValue() ? "" : service.getAmount();
    }

    @Bindable
    public String getTargetDescription() {
        if(service != null){
            if ( service.isDollarTarget())
            {
                return service.getTargetLiteral();
            }

        }
        return "";
    }

    @Bindable
    public String getSelectedDateStart() {
        return selectedDate == null ? "" : selectedDate.getDay() + " " + selectedDate.getMonth();
    }

    @Bindable
    public String getSelectedDateEnd() {
        return selectedDate == null ? "" : selectedDate.getYear();
    }

    @Bindable
    public boolean isDatePickerShowing() {
        return showingDatePicker;
    }

    @Bindable
    public boolean isMonthly() {
        // With flagMonthly null and an ongoing deduction this returns true; after setEditing(true)
        // the flag is an explicit false, so it returns false even for an ongoing deduction.
        return flagMonthly != null ? flagMonthly : service != null && service.isOngoing();
    }

    @Bindable
    public boolean isEditing() {
        return editing;
    }

    @Bindable
    public boolean isFortnightly() {
        return flagFortnightly != null ? flagFortnightly : service != null && service.isDollarTarget();
    }

    @Bindable
    public boolean isWeekly() {
        return flagWeekly != null ? flagWeekly : service != null && service.isDateTarget();
    }

    private void setDatePickerShowing(boolean showingDatePicker) {
        this.showingDatePicker = showingDatePicker;
        notifyPropertyChanged(197);
    }

    private void setMonthly(boolean flag) {
        flagMonthly = flag;
        notifyPropertyChanged(333);
    }

    /**
     * Editing and the date picker are opposite states. Entering edit mode sets all three frequency
     * flags to explicit false rather than null, so the getters stop falling back to the deduction
     * and no frequency appears selected.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        setDatePickerShowing(!editing);
        notifyPropertyChanged(461);
        if (editing) {
            setWeekly(false);
            setFortnightly(false);
            setMonthly(false);
        }
    }

    private void setFortnightly(boolean flag) {
        flagFortnightly = flag;
        notifyPropertyChanged(501);
    }

    public void setSelectedDate(DatePresentationModel selectedDate) {
        this.selectedDate = selectedDate;
        notifyPropertyChanged(503);
        notifyPropertyChanged(505);
        notifyPropertyChanged(509);
        notifyPropertyChanged(510);
    }

    private void setWeekly(boolean flag) {
        flagWeekly = flag;
        notifyPropertyChanged(508);
    }

    public void selectFortnightly() {
        setWeekly(false);
        setFortnightly(true);
        setMonthly(false);
    }

    public void selectWeekly() {
        setWeekly(true);
        setFortnightly(false);
        setMonthly(false);
    }

    public void selectMonthly() {
        setWeekly(false);
        setFortnightly(false);
        setMonthly(true);
    }

    @Override
    public void setDeduction(Deduction service)
    {
        this.service = service;
        // Later checks win: a deduction that is both ongoing and a dollar target ends with
        // fortnightly selected, and a date target ends with weekly. setEditing runs before them,
        // so any select call that follows overrides the flags it cleared.
        if (service.hasValue()) {
            if (service.hasFrequency()) {
                setEditing(service.isOneOff());
            }
            if (service.isOngoing()) {
                selectMonthly();
            }
            if (service.isDollarTarget()) {
                selectFortnightly();
            }
            if (service.isDateTarget()) {
                selectWeekly();
                // Assigned directly rather than through setSelectedDate; the notifications below
                // cover the date properties instead. The deduction must be non-null, since
                // hasValue is called on it.
                selectedDate = new DatePresentationModel(service.getTarget());
            }
        }
        notifyPropertyChanged(29);
        notifyPropertyChanged(506);
        notifyPropertyChanged(505);
        notifyPropertyChanged(509);
        notifyPropertyChanged(510);
        notifyPropertyChanged(461);
        notifyPropertyChanged(197);
        notifyPropertyChanged(508);
        notifyPropertyChanged(501);
        notifyPropertyChanged(333);
    }

}
