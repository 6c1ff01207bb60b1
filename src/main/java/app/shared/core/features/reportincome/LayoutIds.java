package app.shared.core.features.reportincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int fragment_work_type = R.layout.rei_fragment_optionlist_next_cancel;
}
