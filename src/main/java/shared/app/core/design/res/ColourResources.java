package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the message box, under the names its code uses. */
public final class ColourResources {
    public static final int stripe_default = R.color.stripe_default;
    private ColourResources() {
    }
}
