package app.mobile.core.ui.aci;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class LayoutRes {
    public static final int aciMain = R.layout.activity_aci_main;
    public static final int aciDls = R.layout.aci_dls;
}
