package app.core.common.childcare.subsidy;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the add-child provider dashboard. */
public final class StyleIds {
    public static final int provider_name = R.style.bt_body_bold;
    private StyleIds() {
    }
}
