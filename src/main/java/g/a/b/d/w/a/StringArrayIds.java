package g.a.b.d.w.a;

import au.gov.welsarix.centrelinkexpressplus.R;

/** The update study choice lists. */
public final class StringArrayIds {
    public static final int DISABILITY_TYPES = R.array.us_disability_types;
    public static final int CEASE_REASONS = R.array.us_cease_reasons;
    public static final int UPDATE_REASONS = R.array.us_update_reasons;

    private StringArrayIds() {
    }
}
