package generated.app.ui.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details screens. */
public final class StringIds {
    public static final int introductionText = R.string.aac_caring_for_someone_introduction;

    private StringIds() {
    }
}
