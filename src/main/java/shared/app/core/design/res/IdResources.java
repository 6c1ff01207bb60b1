package shared.app.core.design.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids of the message box, under the names its code uses. */
public final class IdResources {
    public static final int v_stripe = R.id.v_stripe;
    public static final int fl_content = R.id.fl_content;
    private IdResources() {
    }
}
