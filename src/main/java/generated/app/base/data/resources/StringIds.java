package generated.app.base.data.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the income calculator's summaries. */
public final class StringIds {
    public static final int summary = R.string.inc_summary;

    private StringIds() {
    }
}
