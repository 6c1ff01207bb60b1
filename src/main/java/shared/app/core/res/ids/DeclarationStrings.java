package shared.app.core.res.ids;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Resource ids (raw) read by the advances, income management and income estimate features.
 */
public final class DeclarationStrings {
    public static final int adjustRepaymentDeclaration = R.raw.adv_adjust_repayment_declaration;
    private DeclarationStrings() {
    }
}
