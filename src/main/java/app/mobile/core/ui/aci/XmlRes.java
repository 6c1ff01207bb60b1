package app.mobile.core.ui.aci;

import au.gov.welsarix.centrelinkexpressplus.R;

public final class XmlRes {
    public static final int navigation = R.xml.aci_navigation;
}
