/*
 * Tracks the chosen start date for one deduction, offering the deduction's start dates as choices
 * and showing a default label until a date exists. setDeduction seeds the date from the
 * deduction's when value, and setStartDate replaces it with a user choice.
 */
package app.ddn.viewmodel;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.ArrayList;

public class DdnStartDateViewModel extends BaseObservable implements DeductionHolder
{
    private final String defaultStartDateText;
    private Deduction service;
    private DatePresentationModel startDate;

    public DdnStartDateViewModel(Context context)
    {
        // Read once at construction so getStartDate can fall back to it without needing a Context.
        defaultStartDateText = context.getString(R.string.ddn_start_date);
    }

    @Bindable
    public String getServiceStartDateText() {
        if (service == null) {return "";}

        return service.getPaymentTypeLiteral();
    }

    public DatePresentationModel getStartDate2() {
        return startDate;
    }

    public ArrayList<DatePresentationModel> getDatePresentationModels()
    {
        return DatePresentationModel.createList(service.getStartDates());
    }

    @Override
    public void setDeduction(Deduction service)
    {
        this.service = service;
        // Without a when value the previous startDate is kept, whether it came from an earlier
        // deduction or from setStartDate.
        if (service.hasWhenValue()) {
            startDate = new DatePresentationModel(service.getWhen());
        }
        notifyPropertyChanged(362);
        notifyPropertyChanged(467);
    }

    public void setStartDate(DatePresentationModel startDate)
    {
        this.startDate = startDate;
        notifyPropertyChanged(467);
    }

    @Bindable
    public String getStartDate() {
        return startDate == null ? defaultStartDateText : startDate.getLiteral();
    }

}
