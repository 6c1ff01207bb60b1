/*
 * Holds one card-payment receipt for data binding and derives the user-facing outcome message from
 * it. updateFromReceipt copies fields out of a receipt map through the base-class readers and then
 * raises a single BR2._all notification. getMessage then picks one of four strings resolved from
 * resources in the constructor, chosen by the success flag and the numeric error code.
 */
package au.gov.welsarix.elvinor.myo.presentationmodel;

import android.content.Context;
import androidx.databinding.Bindable;
import android.util.Log;

import au.gov.welsarix.elvinor.myo.BR2;
import au.gov.welsarix.elvinor.myo.AppResources;

import java.util.Map;

public class CardReceiptPresentationModel extends AbstractPresentationModel {

    /**
     * Resolved once at construction from the given Context. getMessage uses the consult and
     * try-again texts as format strings that take the error code.
     */
    private final String insufficientFundsText;
    private final String consultInstitutionText;
    private final String tryAgainText;
    private final String upToFiveDaysText;

    private String amount;
    private String cardExpiry;
    private String cardNumber;
    private String cardName;
    private String timestamp;
    private boolean successful;
    private String receiptNumber;
    /**
     * Holds -1 when the receipt has no errorCode entry, through getInt's default; getMessage
     * treats any negative value as having no code.
     */
    private int errorCode;

    public CardReceiptPresentationModel(Context context) {
        insufficientFundsText = context.getString(AppResources.StringResources.myo_insufficient_funds);
        consultInstitutionText = context.getString(AppResources.StringResources.myo_consult_financial_institution);
        tryAgainText = context.getString(AppResources.StringResources.myo_try_again);
        upToFiveDaysText = context.getString(AppResources.StringResources.myo_up_to_five_days);
    }

    /**
     * Success wins over any error code, so a stored code never shows on a successful receipt.
     * Otherwise a negative code gives null and 51 gives the insufficient-funds text. Other codes
     * below 100, e.g. 5 or 0, format the consult text. Codes of 100 and up, e.g. 105, format the
     * try-again text.
     */
    @Bindable
    public String getMessage() {
        String result = null;

        if (isSuccessful()) {
            result = upToFiveDaysText;
        } else if (errorCode < 0) {
            result = null;
        } else {
            // not successful
            switch(errorCode) {
                case 51:
                    // Insufficient Funds
                    result = insufficientFundsText;
                    break;
                default:
                    if (errorCode < 100) {
                        result = String.format(consultInstitutionText, errorCode);
                    } else {
                        result = String.format(tryAgainText, errorCode);
                    }
                    break;
            }
        }

        return result;
    }

    /**
     * The amount comes from the caller, not from the map. Every other field is overwritten, so a
     * key missing from this receipt resets its field to null, false or -1 rather than keeping the
     * earlier value.
     */
    public void updateFromReceipt(String amount, Map<String, ?> receipt) {
        Log.d(getLogTag(), "updateFromReceipt: " + receipt);

        this.amount = amount;
        cardExpiry = getString2(receipt, "cardExpiry");
        errorCode = getInt(receipt, "errorCode");
        cardNumber = getString2(receipt, "cardNumber");
        cardName = getString2(receipt, "cardName");
        timestamp = getString2(receipt, "timestamp");
        successful = getBoolean(receipt, "wasSuccessful");
        receiptNumber = getString2(receipt, "receiptNumber");

        // One notification with BR2._all is raised after every field is set, rather than one per
        // field.
        notifyPropertyChanged(BR2._all);
    }

    @Bindable
    public String getAmount() {
        return amount;
    }

    @Bindable
    public String getCardExpiry() {
        return cardExpiry;
    }

    @Bindable
    public String getCardNumber() {
        return cardNumber;
    }

    @Bindable
    public String getCardName() {
        return cardName;
    }

    @Bindable
    public String getTimestamp() {
        return timestamp;
    }

    @Bindable
    public boolean isSuccessful() {
        return successful;
    }

    @Bindable
    public String getReceiptNumber() {
        return receiptNumber;
    }

    @Override
    String getLogTag() {
        return "CardReceiptPresentation";
    }

    /**
     * Builds a JSON-shaped string in which every value is wrapped in quotes except successful; a
     * null field prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append("{");

        builder.append(" \"amount\": \"").append(amount).append("\",");
        builder.append(" \"cardExpiry\": \"").append(cardExpiry).append("\",");
        builder.append(" \"errorCode\": \"").append(errorCode).append("\",");
        builder.append(" \"cardNumber\": \"").append(cardNumber).append("\",");
        builder.append(" \"cardName\": \"").append(cardName).append("\",");
        builder.append(" \"timestamp\": \"").append(timestamp).append("\",");
        builder.append(" \"successful\": ").append(successful).append(",");
        builder.append(" \"receiptNumber\": \"").append(receiptNumber).append("\"");


        builder.append(" }");

        return builder.toString();
    }
}
