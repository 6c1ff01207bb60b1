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

    public static final int JOB_ACTIVE_BUTTON_LABEL = R.string.ccm_job_active_button;
    public static final int ccm_claim_ready_msg = R.string.ccm_claim_ready_msg;
    public static final int sub_heading_required = R.string.ccm_sub_heading_required;
    public static final int sub_heading_supplementary = R.string.ccm_sub_heading_supplementary;
    public static final int sub_heading_completed = R.string.ccm_sub_heading_completed;
    public static final int task_msg_required = R.string.ccm_task_msg_required;
    public static final int task_msg_supplementary = R.string.ccm_task_msg_supplementary;
    public static final int task_type_dls = R.string.ccm_task_type_dls;
    public static final int task_type_appointment = R.string.ccm_task_type_appointment;
    public static final int task_type_jsci = R.string.ccm_task_type_jsci;
    public static final int task_type_partner_details = R.string.ccm_task_type_partner_details;
    public static final int task_type_verify_relationship = R.string.ccm_task_type_verify_relationship;
    public static final int back_button_label = R.string.ccm_back_button;
    public static final int paymentCalloutMsg = R.string.ccm_payment_callout;
    public static final int grantDateFormat = R.string.ccm_grant_date_format;
    public static final int firstPaymentFormat = R.string.ccm_first_payment_format;
    public static final int regularPaymentFormat = R.string.ccm_regular_payment_format;
    public static final int regularPaymentStartFormat = R.string.ccm_regular_payment_start_format;
    public static final int payComponentsHeader = R.string.ccm_pay_components_header;

    private StringIds() {
    }
}
