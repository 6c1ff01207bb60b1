package common.app.core.lib.childcare;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Text styles of the add-child claim dashboard. */
public final class StyleIds {
    public static final int tile_text = R.style.bt_body;
    private StyleIds() {
    }
}
