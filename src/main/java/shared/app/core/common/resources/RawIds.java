package shared.app.core.common.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (raw) read by the advances, income management and income estimate features.
 */
public final class RawIds {
    public static final int discontinue_declaration = R.raw.adv_discontinue_declaration;
    private RawIds() {
    }
}
