package core.base.lib.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View tag keys used by the card layout. */
public final class IdResources {
    public static final int cardTag = R.id.cardTag;

    private IdResources() {
    }
}
