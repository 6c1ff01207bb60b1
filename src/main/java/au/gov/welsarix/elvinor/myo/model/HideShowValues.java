/*
 * Carries four visibility flags (history, manage debt, make payment, DPO warning) that can be
 * parcelled between Android components and merged from a newer instance. updateIfChanged copies
 * another instance's flags into this one and reports whether they differed, and the first call on
 * any instance always counts as a change. writeToParcel and the private Parcel constructor must
 * keep the same field order. The initialised marker is not parcelled, so an instance rebuilt from
 * a parcel again treats its first comparison as a change.
 */
package au.gov.welsarix.elvinor.myo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HideShowValues implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel and newArray
     * delegate to the helper methods declared inside it.
     */
    public static final Parcelable.Creator<HideShowValues> CREATOR = new Parcelable.Creator<HideShowValues>() {
        @Override
        public HideShowValues createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public HideShowValues[] newArray(int size) {
            return createArray(size);
        }

        public HideShowValues fromParcel(Parcel source) {
            return new HideShowValues(source);
        }

        public HideShowValues[] createArray(int size) {
            return new HideShowValues[size];
        }

    };

    /**
     * Starts false and is set true by the first isSameValues call, after which all four flags
     * decide equality.
     */
    private boolean initialised = false;
    private boolean showHistory;
    private boolean showManageDebt;
    private boolean showMakePayment;
    private boolean showDPOWarning;

    public HideShowValues() {
    }

    /**
     * Reads the flags in exactly the order writeToParcel writes them, and any nonzero byte counts
     * as true.
     */
    private HideShowValues(Parcel source) {
        this.showHistory = source.readByte() != 0;
        this.showManageDebt = source.readByte() != 0;
        this.showMakePayment = source.readByte() != 0;
        this.showDPOWarning = source.readByte() != 0;
    }

    public boolean isShowHistory() {
        return this.showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    public boolean isShowManageDebt() {
        return this.showManageDebt;
    }

    public void setShowManageDebt(boolean showManageDebt) {
        this.showManageDebt = showManageDebt;
    }

    public boolean isShowMakePayment() {
        return this.showMakePayment;
    }

    public void setShowMakePayment(boolean showMakePayment) {
        this.showMakePayment = showMakePayment;
    }

    public boolean isShowDPOWarning() {
        return this.showDPOWarning;
    }

    public void setShowDPOWarning(boolean showDPOWarning) {
        this.showDPOWarning = showDPOWarning;
    }

    /**
     * Example: a fresh instance with all flags false, given another with all flags false, still
     * returns true and copies them, because its first comparison is never "same"; repeating the
     * identical call then returns false.
     */
    public boolean updateIfChanged(HideShowValues other) {
        boolean changed = false;
        if (!isSameValues(other)) {
            changed = true;
            this.showHistory = other.showHistory;
            this.showManageDebt = other.showManageDebt;
            this.showMakePayment = other.showMakePayment;
            this.showDPOWarning = other.showDPOWarning;
        }
        return changed;
    }

    // The first comparison always reports a difference so the initial values get applied.
    private boolean isSameValues(HideShowValues other) {
        boolean same = false;
        if (!initialised) {
            // The flag flips on this first call whatever the values are, so only later calls reach
            // the four-way comparison.
            initialised = true;
        }
        else if (this.showHistory == other.showHistory && this.showManageDebt == other.showManageDebt
                && this.showMakePayment == other.showMakePayment && this.showDPOWarning == other.showDPOWarning) {
            same = true;
        }
        return same;
    }

    @Override
    public String toString() {
        // Uses positional %b arguments to render the flags as a JSON-like object.
        return String.format("{ \"showHistory\": %1$b, \"showManageDebt\": %2$b, \"showMakePayment\": %3$b, " +
                             "\"showDPOWarning\": %4$b }", this.showHistory, this.showManageDebt, this.showMakePayment,
                             this.showDPOWarning);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte per flag, 1 for true and 0 for false, in the order the Parcel
        // constructor reads them back.
        dest.writeByte(this.showHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showManageDebt ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showMakePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showDPOWarning ? (byte) 1 : (byte) 0);
    }
}
