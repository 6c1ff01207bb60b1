package app.mobile.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings that tag views of the parallax layout. */
public final class NotificationStrings {
    public static final int parallax_image_tag = R.string.parallax_image_tag;

    private NotificationStrings() {
    }
}
