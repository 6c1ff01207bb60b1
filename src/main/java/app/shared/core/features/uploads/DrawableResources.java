package app.shared.core.features.uploads;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Drawables of the upload documents screens. */
public final class DrawableResources {
    public static final int red_indicator_stripe = R.drawable.red_indicator_stripe;
    public static final int green_indicator_stripe = R.drawable.green_indicator_stripe;

    private DrawableResources() {
    }
}
