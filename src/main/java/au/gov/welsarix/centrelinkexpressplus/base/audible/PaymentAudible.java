/*
 * Turns one payment into a spoken sentence and passes it to the inherited speak method, returning
 * its result. Without details it fills audibleNetPayment with the type, net amount and delivery
 * date. With details it fills audiblePayment instead, adding the gross amount and the components
 * and deductions joined as a natural-language list. formatAmount rewrites decimal amounts so that
 * the cents are read separately.
 */
package au.gov.welsarix.centrelinkexpressplus.base.audible;

import android.content.res.Resources;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Component;
import au.gov.welsarix.centrelinkexpressplus.library.payments.model.Payment;

import shared.core.common.ui.accessibility.audible.BaseAudible;

import java.util.Locale;

public class PaymentAudible extends BaseAudible {

    public PaymentAudible() {
        super(Locale.ENGLISH);
    }

    public boolean describePayment(Payment payment, boolean showDetails) {
        Resources resources = DHSApplication.getInstance().getResources();

        String paymentType = payment.getPaymentType();
        String netAmount = formatAmount(payment.getNetAmount());
        String date = payment.getDeliveryDate();

        String grossAmount = "";
        String componentsList = "";
        String message;

        if (showDetails) {
            grossAmount = formatAmount(payment.getGrossAmount());

            StringBuffer sb = new StringBuffer();
            for (Component component : payment.getComponents()) {

                int stringId = component.isDeduction() ? R.string.audibleDeduction : R.string.audibleComponent;
                String myString = resources.getString(stringId, formatAmount(component.getAmount()), component.getDescription()) + ", ";
                sb.append(myString);
            }

            componentsList = sb.toString();

            // Example: components A, B and C first give "A, B, C, ". Dropping the trailing
            // separator yields "A, B, C", and replacing the last ", " gives "A, B and C". A single
            // component leaves no comma, and no components yield an empty list.
            if (componentsList.endsWith(", ")) {
                componentsList = componentsList.substring(0, (componentsList.length() - 2));
            }

            int commaIndex = componentsList.lastIndexOf(", ");
            if (commaIndex > 0) {
                StringBuilder myBuilder = new StringBuilder(componentsList);
                componentsList = myBuilder.replace(commaIndex, commaIndex + 2, " and ").toString();
            }

            message = resources.getString(R.string.audiblePayment, paymentType, netAmount, date, grossAmount, componentsList);

        } else {
            message = resources.getString(R.string.audibleNetPayment, paymentType, netAmount, date);
        }

        return speak(message, 0);
    }

    /**
     * Splits on dots and uses only the first two parts: "12.00" becomes "12", "12.50" becomes "12
     * 50 cents", and "12.01" parses to 1 and becomes "12 01 cent". Text without a dot is returned
     * unchanged, and a non-numeric part after the dot makes parseInt throw NumberFormatException.
     */
    public final String formatAmount(String amount) {
        int index;
        String[] arrayOfString = amount.split("\\.");

        if (arrayOfString.length >= 2) {
            index = Integer.parseInt(arrayOfString[1]);
            if (index == 0) {
                amount = arrayOfString[0];
            } else {
                amount = arrayOfString[0] + " ";
                amount += arrayOfString[1];
                amount += ((index == 1) ? " cent" : " cents");
            }
        }

        return amount;
    }
}
