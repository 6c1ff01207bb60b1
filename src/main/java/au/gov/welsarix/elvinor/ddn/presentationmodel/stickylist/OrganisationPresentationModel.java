/*
 * Keeps an organisation's crn, name, category and address, carries them across parcels, and
 * supports text search over all four fields at once. getAllFields builds one lower-cased,
 * space-joined string on first use and caches it, and containsText matches a query against that
 * cached string.
 */
package au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.OrganisationModel;

public class OrganisationPresentationModel implements Parcelable {
    private final String crn;
    private final String name;
    private final String category;
    private final String address;

    /**
     * Not final and not parcelled, so it starts null after each construction or unparcelling and
     * getAllFields rebuilds it on demand.
     */
    private String allFields;

    public OrganisationPresentationModel(OrganisationModel item) {
        this(item.getCrn(), item.getName(), item.getCategory(), item.getAddress());
    }

    public OrganisationPresentationModel(String crn, String name, String category, String address) {
        this.crn = crn;
        this.name = name;
        this.category = category;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public final String getAllFields() {
        // Rebuilds while the cache is null or empty. The format always puts three spaces in, so
        // once built it is never empty. Example: crn "123", name "Acme", null category and address
        // "1 Main St" give "123 acme  1 main st".
        if (TextUtils.isEmpty(allFields)) {
            allFields = String.format("%s %s %s %s",
                lowerOrEmpty(crn),
                lowerOrEmpty(name),
                lowerOrEmpty(category),
                lowerOrEmpty(address)
            );
        }

        return allFields;
    }

    public String getCategory() {
        return category;
    }

    public String getCrn() {
        return crn;
    }

    public String getName() {
        return name;
    }

    public boolean containsText(String text) {
        // Only the fields are lower-cased, not the query, so a query with capitals never matches.
        // A query containing a space can match across two fields. A null query throws
        // NullPointerException.
        return getAllFields().contains(text);
    }

    public final String lowerOrEmpty(String text) {
        if (text == null) {
            return "";
        }

        return text.toLowerCase();
    }

    /**
     * Reads in writeToParcel's order: crn, name, category, address.
     */
    public OrganisationPresentationModel(Parcel in) {
        crn = in.readString();
        name = in.readString();
        category = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(crn);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrganisationPresentationModel> CREATOR = new Creator<OrganisationPresentationModel>() {
        @Override
        public OrganisationPresentationModel createFromParcel(Parcel in) {
            return new OrganisationPresentationModel(in);
        }

        @Override
        public OrganisationPresentationModel[] newArray(int size) {
            return new OrganisationPresentationModel[size];
        }
    };
}
