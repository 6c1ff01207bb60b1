package app.core.common.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Icons of the app's notices. */
public final class NotificationIcons {
    public static final int thumbnailBackground = R.drawable.thumbnail_background;

    private NotificationIcons() {
    }
}
