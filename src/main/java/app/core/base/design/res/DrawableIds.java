package app.core.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Icons of income report screens. */
public final class DrawableIds {
    public static final int INFO_ICON = R.drawable.dialog_icon_info;
    private DrawableIds() {
    }
}
