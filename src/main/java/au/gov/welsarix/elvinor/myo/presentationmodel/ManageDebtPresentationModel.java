/*
 * Exposes one bindable flag, read live from a HideShowValues object that is held by reference.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.model.HideShowValues;

public class ManageDebtPresentationModel extends BaseObservable {

    private final HideShowValues values;

    public ManageDebtPresentationModel(HideShowValues values) {
        this.values = values;
    }

    /**
     * Returns isShowMakePayment as it stands on each read; nothing is cached here.
     */
    @Bindable
    public boolean isAmountHidden() {
        return values.isShowMakePayment();
    }

    /**
     * Changes in the held values reach a bound view only after this call notifies the amountHidden
     * property.
     */
    public void refresh() {
        notifyPropertyChanged(BR2.amountHidden);
    }
}
