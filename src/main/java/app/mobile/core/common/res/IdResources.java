package app.mobile.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class IdResources {
    public static final int navigation_item = R.id.navigationItem;
    public static final int arrow_left = R.id.previous;
    public static final int arrow_right = R.id.next;
    public static final int buttons = R.id.container;
}
