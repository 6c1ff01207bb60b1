/*
 * Supplies fixed titles and current and future year labels to data binding; every getter returns a
 * constant string and nothing fires a change notification.
 */
package au.gov.welsarix.elvinor.pch.model;

import androidx.databinding.BaseObservable;

public class PaymentYears extends BaseObservable {
    public String getCurrentyear() {
        return "2016/2017";
    }

    public String getCurrentyeartext() {
        return "Current Payment Choices";
    }

    public String getFutureyear() {
        return "2017/2018";
    }

    public String getFutureyeartext() {
        return "Future Payment Choices";
    }

    public String getTitle() {
        return "Payment Choices";
    }
}
