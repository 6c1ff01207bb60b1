/*
 * Holds the inputs for starting a payment: server URL, customer reference and an amount in integer
 * cents, plus a random session id made when the request is built. The string constructor turns
 * text amounts into cents via parseAmount. toString renders the fields together with fixed URL and
 * DL constants in JSON-like form, and parcelling keeps the generated session id.
 */
package au.gov.welsarix.elvinor.ipp.model;

import android.os.Parcel;
import android.os.Parcelable;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.math.BigDecimal;
import java.util.UUID;

public class PaymentRequest implements Parcelable {
    private static final String TAG = "PaymentRequest";

    private final String custRef;
    private final String serverUrl;
    private final int amount;
    private final String sessionId;

    public PaymentRequest(String serverUrl, String custRef, String amountAslongerNeedsToBeAnInt) {
        this(serverUrl, custRef, PaymentRequest.parseAmount(amountAslongerNeedsToBeAnInt));
    }

    // A "$" prefixed amount has its commas stripped and is read as dollars, then converted to cents, e.g. "$1,234.50" -> 123450.
    public static int parseAmount(String amountAslongerNeedsToBeAnInt) {
        String amountAsInt = amountAslongerNeedsToBeAnInt;

        if (amountAslongerNeedsToBeAnInt.startsWith("$")) {
            amountAsInt = new BigDecimal(amountAslongerNeedsToBeAnInt.substring(1).replaceAll(",", "")).movePointRight(2).toPlainString();
        }
        // Text without a leading "$" is parsed as whole cents, e.g. "150" gives 150. More than two
        // decimal places after "$" (e.g. "$1.005" gives "100.5"), other non-integer text, or a
        // value past Integer.MAX_VALUE throws NumberFormatException, and null input throws
        // NullPointerException.
        return Integer.parseInt(amountAsInt);
    }

    public String getSessionId() {
        return sessionId;
    }

    public PaymentRequest(String serverUrl, String custRef, int amount) {
        Logger.tag(TAG).log("PaymentRequest() called with: " + "serverUrl= '" + serverUrl + '\'' + ", crn = '" + custRef + '\'' + ", amount = " + amount);
        // Each call makes a fresh random id, so two requests with the same arguments still differ;
        // only the Parcel constructor reuses an existing id.
        sessionId = UUID.randomUUID().toString();
        this.serverUrl = serverUrl;
        this.custRef = custRef;
        this.amount = amount;
    }

    @Override
    public String toString() {
        // AMOUNT is written unquoted as a number, while the other values are quoted.
        return "{" +
                " \"USER_URL\": \"" + DEFAULT_USER_URL + "\"," +
                " \"USER_DECLINED_URL\": \"" + DEFAULT_USER_DECLINED_URL + "\"," +
                " \"DL\": \"" + DEFAULT_DL + "\"," +
                " \"SESSION_ID\": \"" + sessionId + "\"," +
                " \"SERVER_URL\": \"" + serverUrl + "\"," +
                " \"CUST_REF\": \"" + custRef + "\"," +
                " \"AMOUNT\": " + amount + "" +
                " }";
    }

    public static final String DEFAULT_USER_URL = "app://ipp_result";

    public static final String DEFAULT_USER_DECLINED_URL = "app://ipp_user_declined";

    public static final String DEFAULT_DL = "dhscentrelink_purchase";

    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor.
        dest.writeString(this.sessionId);
        dest.writeString(this.serverUrl);
        dest.writeString(this.custRef);
        dest.writeInt(this.amount);
    }

    public PaymentRequest(Parcel in) {
        this.sessionId = in.readString();
        this.serverUrl = in.readString();
        this.custRef = in.readString();
        this.amount = in.readInt();
    }
}
