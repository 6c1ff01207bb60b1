package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Strings of the circumstance change monitor's screens, under the names the screens read. */
public final class StringIds {
    public static final int MakeAClaimOnlineLabel = R.string.ccm_make_a_claim_online;
    public static final int MyClaimsHeader = R.string.ccm_my_claims_header;
    public static final int DefaultMyClaimsStatus = R.string.ccm_no_current_claims;
    public static final int claimIdLabel = R.string.ccm_claim_id_label;
    public static final int statusLabel = R.string.ccm_status_label;
    public static final int declarationAccept = R.string.ccm_declaration_accept;
    public static final int declarationBack = R.string.ccm_declaration_back;

    private StringIds() {
    }
}
