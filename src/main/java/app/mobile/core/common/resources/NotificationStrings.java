package app.mobile.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings read by the bindable parallax layout (the tag of its parallax image). */
public final class NotificationStrings {
    public static final int parallaxImageTag = R.string.parallax_image_tag;

    private NotificationStrings() {
    }
}
