package app.base.common.framework.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Resource ids under the names the views here use; each equals the R field it names. */
public final class ViewIds {
    public static final int OPTIONS_CONTAINER = R.id.options_container;

    private ViewIds() {
    }
}
