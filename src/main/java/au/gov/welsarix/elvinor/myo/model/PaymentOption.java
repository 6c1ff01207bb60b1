/*
 * Represents a selectable payment option for Android data binding. The option code drives the type
 * checks, which delegate to PaymentOptionUtils except for isCard. The selected flag is pushed to
 * bound views through notifyPropertyChanged. Equality depends only on the option code, so
 * updateSelection marks an option selected when the chosen one has the same code, even if it is a
 * different instance.
 */
package au.gov.welsarix.elvinor.myo.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.myo.BindingIds;
import au.gov.welsarix.elvinor.myo.PaymentOptionUtils;

public class PaymentOption extends BaseObservable {

    private String optionCode;
    private String label;
    private boolean selected;


    @Bindable
    public String getOptionCode() {
        return this.optionCode;
    }

    public PaymentOption setOptionCode(String optionCode) {
        this.optionCode = optionCode;
        return this;
    }

    @Bindable
    public String getLabel() {
        return this.label;
    }

    public PaymentOption setLabel(String label) {
        this.label = label;
        return this;
    }

    @Bindable
    public boolean isCard() {
        // Unlike the other checks, this tests the code directly for the substring "card". The
        // match is case-sensitive, so "creditcard" gives true but "Card" gives false.
        return this.optionCode.contains("card");
    }

    @Bindable
    public boolean isDirectDebit() {
        return PaymentOptionUtils.isDirectDebit(this.optionCode);
    }

    @Bindable
    public boolean isBpay() {
        return PaymentOptionUtils.isBpay(this.optionCode);
    }

    @Bindable
    public boolean isBankTransfer() {
        return PaymentOptionUtils.isBankTransfer(this.optionCode);
    }

    @Bindable
    public boolean isCreditCard() {
        return PaymentOptionUtils.isCreditCard(this.optionCode);
    }

    @Bindable
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Calling this on each option in a list with the chosen one leaves selected only those whose
     * code matches. Passing null clears the flag, because equals returns false for null.
     */
    public void updateSelection(PaymentOption selection) {
        this.selected = this.equals(selection);
        notifyPropertyChanged(BindingIds.selected);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        }
        else if (!(obj instanceof PaymentOption)) {
            result = false;
        }
        else {
            PaymentOption option = (PaymentOption) obj;
            // TextUtils.equals treats two null codes as equal, so two options that both lack a
            // code compare equal.
            result = TextUtils.equals(this.optionCode, option.optionCode);
        }
        return result;
    }
}
