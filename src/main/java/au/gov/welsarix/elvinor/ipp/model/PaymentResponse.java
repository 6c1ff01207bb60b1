/*
 * Wraps an IppPaymentStatusResponse so it can be passed around and parcelled as a single value,
 * forwarding the query-error and success checks to it.
 */
package au.gov.welsarix.elvinor.ipp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentResponse implements Parcelable {
    private IppPaymentStatusResponse status;

    public static PaymentResponse of(IppPaymentStatusResponse s) {
        PaymentResponse pr = new PaymentResponse();
        pr.status = s;
        return pr;
    }

    /**
     * The forwarding methods dereference status directly, so on an instance made with the
     * no-argument constructor, or from of(null), they throw NullPointerException.
     */
    public String getQueryError() {
        return status.getQueryError();
    }

    public IppPaymentStatusResponse getStatus() {
        return status;
    }

    public boolean hasQueryError() {
        return status.hasQueryError();
    }

    public boolean isSuccessful() {
        return status.isSuccessful();
    }

    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator<PaymentResponse>() {
        @Override
        public PaymentResponse createFromParcel(Parcel source) {
            return new PaymentResponse(source);
        }

        @Override
        public PaymentResponse[] newArray(int size) {
            return new PaymentResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name with the data, and the Parcel constructor reads
        // it back with this class's loader.
        dest.writeParcelable(this.status, flags);
    }

    public PaymentResponse(Parcel in) {
        this.status = in.readParcelable(IppPaymentStatusResponse.class.getClassLoader());
    }

    public PaymentResponse() {
    }
}
