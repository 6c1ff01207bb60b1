package au.gov.welsarix.centrelinkexpressplus.library.letters.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A bean class representing the Contact Channel Information.
 * 
 */
public class ContactChannel implements Serializable, Parcelable {

    /**
     * Defaults of "" mean a bean made with the no-arg constructor returns empty strings rather
     * than null. The Parcel constructor replaces them with whatever was written, and that can be
     * null.
     */
    private String type = "";
    private String methodCode = "";
    private boolean consent;
    private String dissentReason = "";

    public ContactChannel() {
    }

    /**
     * Gets the Dissent Reason.
     * @return The Dissent Reason.
     */
    public String getDissentReason() {
        return dissentReason;
    }

    /**
     * Gets the Method Code.
     * @return The Method Code.
     */
    public String getMethodCode() {
        return methodCode;
    }

    /**
     * Gets the Type.
     * @return The Type.
     */
    public String getType() {
        return type;
    }

    /**
     * Gets the Consent.
     * @return The Consent.
     */
    public boolean isConsent() {
        return consent;
    }

    /**
     * Sets the Consent.
     * @param consent The Consent to set.
     */
    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    /**
     * Sets the Dissent Reason.
     * @param dissentReason The Dissent Reason to set.
     */
    public void setDissentReason(String dissentReason) {
        this.dissentReason = dissentReason;
    }

    /**
     * Sets the Method Code.
     * @param methodCode The Method Code to set.
     */
    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    /**
     * Sets the Type.
     * @param type The Type to set.
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /** {@inheritDoc} */
    public int describeContents() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, methodCode, consent, dissentReason) must match the read order in
        // the Parcel constructor. A parcel carries no field names, so reordering one side shifts
        // every later field.
        dest.writeString(type);
        dest.writeString(methodCode);
        // The boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (consent ? 1 : 0));
        dest.writeString(dissentReason);
    }

    public static final Parcelable.Creator<ContactChannel> CREATOR = new Parcelable.Creator<ContactChannel>() {
        public ContactChannel createFromParcel(Parcel in) {
            return new ContactChannel(in);
        }

        public ContactChannel[] newArray(int size) {
            return new ContactChannel[size];
        }
    };
    
    /**
     * Reads must follow exactly the order used in writeToParcel.
     */
    public ContactChannel(Parcel in) {
        type = in.readString();
        methodCode = in.readString();
        consent = in.readByte() != 0;
        dissentReason = in.readString();
    }

}
