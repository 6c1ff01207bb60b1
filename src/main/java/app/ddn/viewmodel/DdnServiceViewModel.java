/*
 * Formats one deduction into summary strings for a service card, all built from string resources.
 * These cover the category with an optional customer reference, a from label, remaining-payments
 * text, a target description and a start date. Each bindable getter returns "" while no deduction
 * is set, and setDeduction replaces the deduction and notifies the bound properties.
 */
package app.ddn.viewmodel;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.FutureChangeModel;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.PaymentDateModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Locale;

public class DdnServiceViewModel extends BaseObservable implements DeductionHolder
{
    private final Resources resources;
    private Deduction service;

    public DdnServiceViewModel(Resources resources)
    {
        this.resources = resources;
    }

    @Bindable
    public String getServiceTypeAndReferenceNumber()
    {
        if (service == null) {
            return "";
        }
        String customerReference = service.getCustomer();
        // Without a customer reference only the category is shown; otherwise the category and
        // reference go into one formatted resource string.
        if (TextUtils.isEmpty(customerReference)) {
            return service.getOrgCategory();
        }
        else {
            return resources.getString(R.string.ddn_service_type_and_reference_number, service.getOrgCategory(), customerReference);
        }
    }

    /**
     * Not null-guarded like the bindable getters, so it needs a deduction set first.
     */
    public FutureChangeModel[] getPayments()
    {
        return service.getFutureChanges();
    }

    @Bindable
    public String getFromLabel()
    {
        if (service == null) {return "";}
        return resources.getString(R.string.ddn_from_label, service.getPaymentTypeLiteral());
    }

    @Bindable
    public String getPaymentsRemainingText()
    {
        if (service == null) {return "";}
        // Date targets use the payments-left resource and all other deductions the generic
        // remaining resource, each formatting getTargetRemaining().
        if(service.isDateTarget()){
            return resources.getString(R.string.ddn_payments_left, service.getTargetRemaining());
        }else{
            return resources.getString(R.string.ddn_remaining, service.getTargetRemaining());
        }
    }

    @Bindable
    public String getTargetDescription()
    {
        if (service == null) {return "";}

        String from = "";
        // The amount is preferred, and with no amount the percentage is used; either may still be
        // empty, which the target branches check.
        if (service.hasAmount()) {
            from = service.getAmount();
        } else {
            from = service.getPercentage();
        }
        // One-off or ongoing: amount and frequency only
        if (service.isOneOff() || service.isOngoing()) {
            return resources.getString(R.string.ddn_amount_and_frequency, from, service.getFrequency());
        }
        // Dollar target
        if (service.isDollarTarget()) {
            if (TextUtils.isEmpty(from)) {
                return resources.getString(R.string.ddn_target_amount_and_frequency, service.getTargetLiteral());
            } else {
                return resources.getString(R.string.ddn_amount_and_target_amount_and_frequency, from, service.getTargetLiteral(), service.getFrequency());
            }
        }
        // Date target
        PaymentDateModel target = service.getTarget();
        if (TextUtils.isEmpty(from)) {
            return resources.getString(R.string.ddn_frequency_and_target_date, service.getFrequency(), target.getDay(), target.getMonth(), target.getYear());
        } else {
            return resources.getString(R.string.ddn_amount_and_frequency_and_target_date, from, service.getFrequency(), target.getDay(), target.getMonth(), target.getYear());
        }

    }

    @Bindable
    public String getServiceSummary()
    {
        if (service == null) {return "";}
        return service.getOrgName();
    }

    /**
     * Linked means the deduction has future changes, the same data getPayments returns.
     */
    @Bindable
    public boolean isLinked()
    {
        return service != null && service.hasFutureChanges();
    }
    @Bindable
    public boolean isCancellable(){
        return service != null && service.hasTargetRemaining();
    }
    @Bindable
    public String getStartDate()
    {
        if (service == null) {return "";}
        // With no when value there is no start date to show, so "" is returned before getWhen is
        // read.
        if(!service.hasWhenValue()) {return "";}
        PaymentDateModel startDate= service.getWhen();
        // Day, month and year are joined with single spaces and then inserted into the start-date
        // label.
        String date = String.format(Locale.US,"%s %s %s", startDate.getDay(),startDate.getMonth(), startDate.getYear());
        return service != null ? resources.getString(R.string.ddn_start_date_label, date) : "";
    }
    @Override
    public void setDeduction(Deduction service)
    {
        this.service = service;
        notifyPropertyChanged(559);
        notifyPropertyChanged(78);
        notifyPropertyChanged(555);
        notifyPropertyChanged(362);
        notifyPropertyChanged(467);
        notifyPropertyChanged(203);
        notifyPropertyChanged(420);
        notifyPropertyChanged(421);
    }
}
