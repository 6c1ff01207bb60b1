package generated.app.base.module.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Drawables of the income calculator's help screen. */
public final class DrawableIds {
    public static final int helpBackground = R.drawable.inc_help_background;

    private DrawableIds() {
    }
}
