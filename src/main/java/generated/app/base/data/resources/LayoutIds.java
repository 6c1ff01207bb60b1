package generated.app.base.data.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the income calculator's summaries. */
public final class LayoutIds {
    public static final int summary = R.layout.inc_summary;
    public static final int summary_by_type = R.layout.inc_summary_by_type_view;

    private LayoutIds() {
    }
}
