package app.shared.core.modules.employmentincome;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text colours of the income report's tiles. */
public final class ColorIds {
    public static final int label = R.color.rei_tile_label;
    public static final int heading = R.color.rei_tile_heading;
    public static final int value = R.color.rei_tile_value;

    private ColorIds() {
    }
}
