package app.base.common.framework.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of shared screens. */
public final class ViewIds {
    public static final int OPTIONS_CONTAINER = R.id.options_container;

    private ViewIds() {
    }
}
