package app.core.base.resources.generated;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Backgrounds of the drop-down's value and selection fields, plain and highlighted. */
public final class NotificationIcons {
    public static final int defaultBackground = R.drawable.dhs_spinner_default_background;
    public static final int highlightedBackground = R.drawable.dhs_spinner_highlighted_background;
    private NotificationIcons() {
    }
}
