package app.main.common.immunisation;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layout ids of the immunisation screens, under the names the screens read. */
public final class ImmunisationLayoutIds {
    public static final int declaration = R.layout.immunisation_fragment_declaration;
    public static final int no_medicare_card = R.layout.immunisation_fragment_no_medicare_card;
    public static final int medicare_card = R.layout.immunisation_fragment_medicare_card;
    public static final int review = R.layout.immunisation_fragment_review;
    public static final int receipt = R.layout.immunisation_fragment_receipt;

    private ImmunisationLayoutIds() {
    }
}
