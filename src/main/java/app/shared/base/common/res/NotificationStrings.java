package app.shared.base.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class NotificationStrings {
    public static final int toggleChecked = R.string.toggle_checked;
    public static final int toggleUnchecked = R.string.toggle_unchecked;

    public static final int helpCollapsed = R.string.help_show;
    public static final int helpExpanded = R.string.help_hide;

    private NotificationStrings() {
    }
}
