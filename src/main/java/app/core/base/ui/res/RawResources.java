package app.core.base.ui.res;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (raw) read by the advances, income management and income estimate features.
 */
public final class RawResources {
    public static final int applyDeclaration = R.raw.adv_apply_declaration;
    private RawResources() {
    }
}
