package app.base.common.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class StringIds {
    public static final int fulltime_work_label = R.string.rei_fulltime_work_label;
}
