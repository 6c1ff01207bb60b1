package shared.common.core.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the address, accommodation and contact details return home screen. */
public final class StringIds {
    public static final int return_home_button_label = R.string.aac_return_home_button_label;
    private StringIds() {
    }
}
