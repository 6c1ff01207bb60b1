package app.common.base.modules.inc;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Colours of the income calculator's layouts.
 */
public final class Colors {
    public static final int sliding_layout_background = R.color.inc_sliding_layout_background;

    private Colors() {
    }
}
