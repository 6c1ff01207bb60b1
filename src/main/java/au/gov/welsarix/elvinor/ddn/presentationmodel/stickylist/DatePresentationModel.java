/*
 * Copies the five fields of a PaymentDateModel into final strings and carries them across Android
 * parcels, and createList maps a whole list item by item in input order. writeToParcel and the
 * Parcel constructor use one fixed field order: value, literal, day, month, year.
 */
package au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.PaymentDateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable, parcelable copy of a PaymentDateModel. Equality and hash go by literal alone, so two
 * dates with the same literal count as equal even if value, day, month or year differ.
 */
public class DatePresentationModel implements Parcelable {
    private final String day;
    private final String month;
    private final String year;
    private final String value;
    private final String literal;

    /**
     * Pre-sizes the result to the input size, so no regrowth happens while filling. A null list
     * throws NullPointerException at states.size(), and an empty list gives an empty ArrayList.
     */
    public static ArrayList<DatePresentationModel> createList(List<PaymentDateModel> states) {
        ArrayList<DatePresentationModel> list = new ArrayList<>(states.size());
        for (PaymentDateModel item : states) {
            list.add(new DatePresentationModel(item));
        }
        return list;
    }

    public DatePresentationModel(PaymentDateModel item) {
        value = item.getValue();
        literal = item.getLiteral();
        day = item.getDay();
        month = item.getMonth();
        year = item.getYear();
    }

    public String getDay() {
        return day;
    }

    public String getLiteral() {
        return literal;
    }

    public String getMonth() {
        return month;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DatePresentationModel)) {
            return false;
        }

        DatePresentationModel other = (DatePresentationModel)o;

        // TextUtils.equals treats two null literals as equal, which matches hashCode returning 0
        // for a null literal.
        return TextUtils.equals(this.literal, other.literal);
    }

    public String getYear() {
        return year;
    }

    @Override
    public int hashCode() {
        // A null literal hashes to 0, so two instances that equals calls equal always share a
        // hash.
        return literal != null ? literal.hashCode() : 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing the order on one side only would
     * load each string into the wrong field.
     */
    public DatePresentationModel(Parcel in) {
        value = in.readString();
        literal = in.readString();
        day = in.readString();
        month = in.readString();
        year = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(literal);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeString(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DatePresentationModel> CREATOR = new Parcelable.Creator<DatePresentationModel>() {
        @Override
        public DatePresentationModel createFromParcel(Parcel in) {
            return new DatePresentationModel(in);
        }

        @Override
        public DatePresentationModel[] newArray(int size) {
            return new DatePresentationModel[size];
        }
    };

}
