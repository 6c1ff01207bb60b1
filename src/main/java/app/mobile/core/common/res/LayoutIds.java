package app.mobile.core.common.res;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutIds {
    public static final int navigation_page = R.layout.navigation_page;
}
