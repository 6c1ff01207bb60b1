/*
 * Parses a payment status reply from a JSON object into string fields and carries it between
 * Android components as a Parcelable. fromJson reads the fields in stages and stops early when the
 * query or the result is reported as "False", so later fields stay null in those cases. Callers
 * then classify the outcome with hasQueryError, isSuccessful and isDeclined, which compare the
 * stored strings. writeToParcel and the Parcel constructor move all twenty fields in one fixed
 * order.
 */
package au.gov.welsarix.elvinor.ipp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IppPaymentStatusResponse implements Parcelable {
    public IppPaymentStatusResponse() {
    }

    /**
     * Each optField call yields the empty string for an absent key, so queryResult and result are
     * never null here and the equals checks cannot throw. The match is exact and case sensitive:
     * "false" or "FALSE" does not stop parsing.
     */
    public static IppPaymentStatusResponse fromJson(JSONObject json) throws JSONException {
        IppPaymentStatusResponse status = new IppPaymentStatusResponse();
        status.queryResult = optField("QUERY_RESULT", json);
        // A failed query fills only queryError; every other field, including result, stays null,
        // so isSuccessful and isDeclined both return false.
        if (status.queryResult.equals("False")) {
            status.queryError = optField("QUERY_ERROR", json);
            return status;
        }
        status.result = optField("RESULT", json);
        // A result of "False" returns with result set but no session, amount or card fields;
        // neither isSuccessful ("0") nor isDeclined ("1") is true for it.
        if (status.result.equals("False")) {
            return status;
        }
        status.sessionId = optField("SESSION_ID", json);
        status.sst = optField("SST", json);
        status.sessionKey = optField("SESSION_KEY", json);
        status.custRef = optField("CUST_REF", json);
        status.custNumber = optField("CUST_NUMBER", json);
        status.amount = optField("AMOUNT", json);
        status.surcharge = optField("SURCHARGE", json);
        status.amountIncludingSurcharge = optField("AMOUNT_INCLUDING_SURCHARGE", json);
        status.declinedCode = optField("DECLINED_CODE", json);
        status.declinedMessage = optField("DECLINED_MESSAGE", json);
        status.receipt = optField("RECEIPT", json);

        // The RECEIPT_DATE key feeds txDateTime, so the key and field names differ here.
        status.txDateTime = optField("RECEIPT_DATE", json);

        status.settlementDate = optField("SETTLEMENT_DATE", json);
        status.maskedCard = optField("MASKED_CARD", json);
        status.cardHolderName = optField("CARD_HOLDER_NAME", json);
        status.expiryDate = optField("EXPIRY_DATE", json);
        status.cardType = optField("CARD_TYPE", json);

        return status;
    }

    /**
     * Returns the value as a string, or the empty string when the key is missing, so callers can
     * compare the result without a null check.
     */
    public static String optField(String field, JSONObject arr) throws JSONException {
        return arr.optString(field);
    }

    private String sessionId;
    private String sst;
    private String sessionKey;
    private String custRef;
    private String custNumber;
    private String amount;
    private String surcharge;

    private String amountIncludingSurcharge;
    private String result;
    private String declinedCode;
    private String declinedMessage;
    private String receipt;
    private String txDateTime;
    private String settlementDate;
    private String maskedCard;
    private String cardHolderName;
    private String expiryDate;
    private String cardType;
    private String queryResult;
    private String queryError;

    public String getCustRef() {
        return custRef;
    }

    public String getAmount() {
        return amount;
    }

    public String getResult() {
        return result;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getDeclinedCode() {
        return declinedCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaskedCard() {
        return maskedCard;
    }

    public String getQueryError() {
        return queryError;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getTxDateTime() {
        return txDateTime;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so a status that never took the
     * query-failure branch (queryError null) and one whose QUERY_ERROR was absent (queryError "")
     * both report false.
     */
    public boolean hasQueryError() {
        return !TextUtils.isEmpty(this.queryError);
    }

    /**
     * Success is the exact string "0" in RESULT; a null or empty result gives false rather than
     * throwing.
     */
    public boolean isSuccessful() {
        return "0".equals(result);
    }

    /**
     * A decline is the exact string "1"; any other RESULT value, including "False", is neither
     * successful nor declined.
     */
    public boolean isDeclined() {
        return "1".equals(result);
    }


    @Override
    public String toString() {
        // Renders every field in JSON-like form; null fields appear as the quoted text "null".
        return "{" +
                " \"sessionId\": \"" + sessionId + "\"," +
                " \"sst\": \"" + sst + "\"," +
                " \"sessionKey\": \"" + sessionKey + "\"," +
                " \"custRef\": \"" + custRef + "\"," +
                " \"custNumber\": \"" + custNumber + "\"," +
                " \"amount\": \"" + amount + "\"," +
                " \"surcharge\": \"" + surcharge + "\"," +
                " \"amountIncludingSurcharge\": \"" + amountIncludingSurcharge + "\"," +
                " \"result\": \"" + result + "\"," +
                " \"declinedCode\": \"" + declinedCode + "\"," +
                " \"declinedMessage\": \"" + declinedMessage + "\"," +
                " \"receipt\": \"" + receipt + "\"," +
                " \"txDateTime\": \"" + txDateTime + "\"," +
                " \"settlementDate\": \"" + settlementDate + "\"," +
                " \"maskedCard\": \"" + maskedCard + "\"," +
                " \"cardHolderName\": \"" + cardHolderName + "\"," +
                " \"expiryDate\": \"" + expiryDate + "\"," +
                " \"cardType\": \"" + cardType + "\"," +
                " \"queryResult\": \"" + queryResult + "\"," +
                " \"queryError\": \"" + queryError + "\"" +
                " }";
    }

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<IppPaymentStatusResponse> CREATOR = new Parcelable.Creator<IppPaymentStatusResponse>() {
        @Override
        public IppPaymentStatusResponse createFromParcel(Parcel source) {
            return new IppPaymentStatusResponse(source);
        }

        @Override
        public IppPaymentStatusResponse[] newArray(int size) {
            return new IppPaymentStatusResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are held, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these twenty writes is the parcel format; adding, removing or reordering a
        // field here without the same change in the Parcel constructor shifts every later value
        // into the wrong field.
        dest.writeString(this.sessionId);
        dest.writeString(this.sst);
        dest.writeString(this.sessionKey);
        dest.writeString(this.custRef);
        dest.writeString(this.custNumber);
        dest.writeString(this.amount);
        dest.writeString(this.surcharge);
        dest.writeString(this.amountIncludingSurcharge);
        dest.writeString(this.result);
        dest.writeString(this.declinedCode);
        dest.writeString(this.declinedMessage);
        dest.writeString(this.receipt);
        dest.writeString(this.txDateTime);
        dest.writeString(this.settlementDate);
        dest.writeString(this.maskedCard);
        dest.writeString(this.cardHolderName);
        dest.writeString(this.expiryDate);
        dest.writeString(this.cardType);
        dest.writeString(this.queryResult);
        dest.writeString(this.queryError);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; null fields round-trip
     * as null because writeString and readString both accept null.
     */
    public IppPaymentStatusResponse(Parcel in) {
        this.sessionId = in.readString();
        this.sst = in.readString();
        this.sessionKey = in.readString();
        this.custRef = in.readString();
        this.custNumber = in.readString();
        this.amount = in.readString();
        this.surcharge = in.readString();
        this.amountIncludingSurcharge = in.readString();
        this.result = in.readString();
        this.declinedCode = in.readString();
        this.declinedMessage = in.readString();
        this.receipt = in.readString();
        this.txDateTime = in.readString();
        this.settlementDate = in.readString();
        this.maskedCard = in.readString();
        this.cardHolderName = in.readString();
        this.expiryDate = in.readString();
        this.cardType = in.readString();
        this.queryResult = in.readString();
        this.queryError = in.readString();
    }
}
