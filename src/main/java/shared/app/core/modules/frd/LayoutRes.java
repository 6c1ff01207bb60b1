package shared.app.core.modules.frd;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Layouts of the future reporting dates screens. */
public final class LayoutRes {
    public static final int summary = R.layout.frd_fragment_summary;
    public static final int periodItem = R.layout.frd_period_item;
    public static final int separator = R.layout.frd_separator;

    private LayoutRes() {
    }
}
