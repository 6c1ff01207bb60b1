package lib.app.base.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Texts of the options list. */
public final class NotificationStrings {
    public static final int options_list_empty_text = R.string.options_list_empty_text;
    private NotificationStrings() {
    }
}
