/*
 * Exposes display strings for one deduction to data binding: a payment category, an organisation
 * name, and a display name that prefers a caller-supplied override over the deduction's customer
 * value. setDeduction swaps the deduction, clears the override and notifies the bound properties.
 */
package app.ddn.viewmodel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.Deduction;

public class DdnNameViewModel extends BaseObservable implements DeductionHolder
{
    private String nameOverride;
    private Deduction service;

    @Bindable
    public String getPaymentName() {
        return service == null ? "" : service.getOrgCategory();
    }

    @Bindable
    public String getDisplayName() {
        // TextUtils.isEmpty treats both null and "" as absent, so an override only wins when it
        // has characters; otherwise a null customer also becomes "".
        if (!TextUtils.isEmpty(nameOverride)) {
            return nameOverride;
        } else {
            if (service != null) {
                String customer = service.getCustomer();
                return customer != null ? customer : "";
            }

        }
        return "";
    }

    public void setNameOverride(String nameOverride) {
        this.nameOverride = nameOverride;
    }

    @Bindable
    public String getName() {
        return service == null ? "" : service.getOrgName();
    }

    @Override
    public void setDeduction(Deduction service)
    {
        this.service = service;
        // Clearing the override here means a name set for an earlier deduction never carries over
        // to the new one.
        setNameOverride("");
        notifyPropertyChanged(311);
        notifyPropertyChanged(77);
        notifyPropertyChanged(123);
    }
}
