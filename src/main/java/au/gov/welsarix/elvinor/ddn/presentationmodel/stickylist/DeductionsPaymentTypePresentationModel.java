/*
 * Holds a payment type's code and literal as final strings, built either from a
 * DeductionsPaymentTypeModel or from the two strings directly, and carries them across Android
 * parcels. createList converts a list item by item, keeping input order.
 */
package au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.base.features.deductions.models.DeductionsPaymentTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * No equals or hashCode is defined here, so instances compare by identity, unlike
 * DatePresentationModel.
 */
public class DeductionsPaymentTypePresentationModel implements Parcelable {
    private final String code;
    private final String literal;

    /**
     * A null list throws at states.size(), and an empty list gives an empty ArrayList.
     */
    public static ArrayList<DeductionsPaymentTypePresentationModel> createList(List<DeductionsPaymentTypeModel> states) {
        ArrayList<DeductionsPaymentTypePresentationModel> list = new ArrayList<>(states.size());
        for (DeductionsPaymentTypeModel item : states) {
            list.add(new DeductionsPaymentTypePresentationModel(item));
        }
        return list;
    }

    /**
     * Delegates to the two-string constructor, so both ways of building set the fields the same
     * way.
     */
    public DeductionsPaymentTypePresentationModel(DeductionsPaymentTypeModel item) {
        this(item.getCode(), item.getLiteral());
    }

    public DeductionsPaymentTypePresentationModel(String code, String literal) {
        this.code = code;
        this.literal = literal;
    }

    public String getCode() {
        return code;
    }

    public String getLiteral() {
        return literal;
    }


    /**
     * Must read code then literal, the order writeToParcel writes them.
     */
    public DeductionsPaymentTypePresentationModel(Parcel in) {
        code = in.readString();
        literal = in.readString();
    }

    @Override
    public int describeContents() {
            return 0;
        }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(literal);
    }

    public static final Creator<DeductionsPaymentTypePresentationModel> CREATOR = new Creator<DeductionsPaymentTypePresentationModel>() {
        @Override
        public DeductionsPaymentTypePresentationModel createFromParcel(Parcel in) {
            return new DeductionsPaymentTypePresentationModel(in);
        }

        @Override
        public DeductionsPaymentTypePresentationModel[] newArray(int size) {
            return new DeductionsPaymentTypePresentationModel[size];
        }
    };
}
