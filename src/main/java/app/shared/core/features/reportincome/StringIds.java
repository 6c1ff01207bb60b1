package app.shared.core.features.reportincome;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int work_type_label = R.string.rei_work_type_label;
}
