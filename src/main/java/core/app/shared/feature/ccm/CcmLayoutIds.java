package core.app.shared.feature.ccm;

import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Layout ids of the circumstance change monitor's screens and list rows, under the names the screens
 * read. The rows the list binds to a model are the info, action, message and summary items (the
 * claims list names them as the info message, action button, header message and nested view); the
 * claim details rows (details, status) are tile rows too.
 */
public final class CcmLayoutIds {
    public static final int INITIAL = R.layout.ccm_initial;
    public static final int MyClaimsView = R.layout.ccm_my_claims;
    public static final int claimOptions = R.layout.ccm_claim_options;
    public static final int declarationFragment = R.layout.ccm_declaration;
    public static final int historicalClaims = R.layout.ccm_historical_claims;

    public static final int VerticalSpacer = R.layout.ccm_vertical_spacer;
    public static final int HorizontalRule = R.layout.ccm_horizontal_rule;
    public static final int infoItem = R.layout.ccm_info_item;
    public static final int actionItem = R.layout.ccm_action_item;
    public static final int messageItem = R.layout.ccm_message_item;
    public static final int summaryItem = R.layout.ccm_summary_item;
    public static final int detailsItem = summaryItem;
    public static final int statusItem = summaryItem;
    public static final int InfoMessageLayout = infoItem;
    public static final int ActionButtonLayout = actionItem;
    public static final int HeaderMessageLayout = messageItem;
    public static final int NestedView = summaryItem;
    public static final int claimItem = summaryItem;

    public static final int claimsDetails = R.layout.ccm_claims_details;
    public static final int TaskListView = R.layout.ccm_task_list;
    public static final int JSCI_TASK_DETAILS = R.layout.ccm_jsci_task_details;
    public static final int fragment_verify_relationship = R.layout.ccm_verify_relationship;
    public static final int grantOutcome = R.layout.ccm_grant_outcome;
    public static final int claimStatusItem = R.layout.ccm_claim_status_item;
    public static final int toggleItem = R.layout.ccm_toggle_item;
    public static final int item_spacer = VerticalSpacer;
    public static final int item_text = messageItem;
    public static final int item_have_already_provided_documents = toggleItem;
    public static final int item_claim_ready = infoItem;
    public static final int item_task = summaryItem;
    public static final int item_button = actionItem;

    private CcmLayoutIds() {
    }
}
