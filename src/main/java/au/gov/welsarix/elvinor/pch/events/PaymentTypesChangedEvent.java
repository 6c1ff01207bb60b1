/*
 * Carries a financial year string, a back-is-cancel flag and a list of payment types in one post.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.pch.model.PaymentType;

import java.util.List;

public class PaymentTypesChangedEvent extends AbstractPchEvent {

    private final String financialYear;
    private final boolean backIsCancel;
    private final List<PaymentType> paymentTypes;

    private PaymentTypesChangedEvent(String financialYear, boolean backIsCancel, List<PaymentType> paymentTypes) {
        this.financialYear = financialYear;
        this.backIsCancel = backIsCancel;
        // Stores the caller's list reference rather than a copy, so changes the sender makes
        // afterwards are visible to subscribers; null is kept as null.
        this.paymentTypes = paymentTypes;
    }

    public static void send(String financialYear, boolean backIsCancel, List<PaymentType> paymentTypes) {
        new PaymentTypesChangedEvent(financialYear, backIsCancel, paymentTypes).post();
    }

    public String getFinancialYear() {
        return financialYear;
    }

    public List<PaymentType> getPaymentTypes() {
        return paymentTypes;
    }

    public boolean isBackCancel() {
        return backIsCancel;
    }
}
