/*
 * Binds each UI state code to its own DdnUiState instance and gives that instance a back-reference
 * to its constant. Callers look up a constant by code with fromCode. They then ask it for the
 * fragment name, order, parent fragment or dialog flag, and each of these calls is passed to the
 * held state object. The state objects are created in the constant list, so there is exactly one
 * per constant for the life of the enum.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states;

public enum StateEnum {

    /**
     * Each code string here matches its constant's name, so fromCode(c.name()) finds c.
     */
    INITIAL("INITIAL", new InitialState()),
    READY("READY", new ReadyState()),
    FIRST_USE("FIRST_USE", new FirstUseState()),
    CENTREPAY_SUMMARY("CENTREPAY_SUMMARY", new CentrepaySummaryState()),
    HISTORY("HISTORY", new HistoryState()),
    SELECT_PAYMENT("SELECT_PAYMENT", new SelectPaymentState()),
    CENTREPAY_DEDUCTION_ADD("CENTREPAY_DEDUCTION_ADD", new CentrepayDeductionAddState()),
    VIEW_DEDUCTION_DETAILS("VIEW_DEDUCTION_DETAILS", new ViewDeductionDetailsState()),
    CONFIRM_CANCEL_EDIT("CONFIRM_CANCEL_EDIT", new ConfirmCancelEditState()),
    DEDUCTION_EDIT("DEDUCTION_EDIT", new DeductionEditState()),
    TOP_5("TOP_5", new Top5State()),
    ORG_SEARCH("ORG_SEARCH", new OrgSearchState()),
    CENTREPAY_SELECT_TOP5_SERVICE_REASON("CENTREPAY_SELECT_TOP5_SERVICE_REASON", new CentrepaySelectTop5ServiceReasonState()),
    ORG_SEARCH_RESULT("ORG_SEARCH_RESULT", new OrgSearchResultState()),
    CENTREPAY_WHO_ADD("CENTREPAY_WHO_ADD", new CentrepayWhoAddState()),
    CENTREPAY_WHAT_ADD("CENTREPAY_WHAT_ADD", new CentrepayWhatAddState()),
    CENTREPAY_WHEN_ADD("CENTREPAY_WHEN_ADD", new CentrepayWhenAddState()),
    /**
     * These six constants each get a separate EditCentrepayState. Each object's state field
     * therefore points back to its own constant rather than to whichever constant was set last.
     */
    EDIT_CENTREPAY_WITHOUT_TARGET("EDIT_CENTREPAY_WITHOUT_TARGET", new EditCentrepayState()),
    EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE("EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE", new EditCentrepayState()),
    EDIT_CENTREPAY_WITH_TARGET_AMOUNT("EDIT_CENTREPAY_WITH_TARGET_AMOUNT", new EditCentrepayState()),
    EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE("EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE", new EditCentrepayState()),
    EDIT_CENTREPAY_WITH_TARGET_DATE("EDIT_CENTREPAY_WITH_TARGET_DATE", new EditCentrepayState()),
    EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE("EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE", new EditCentrepayState()),
    TAX_SUMMARY("TAX_SUMMARY", new TaxSummaryState()),
    TAX_DEDUCTION_ADD("TAX_DEDUCTION_ADD", new TaxDeductionAddState()),
    TAX_WHAT_ADD("TAX_WHAT_ADD", new TaxWhatAddState()),
    TAX_WHEN_ADD("TAX_WHEN_ADD", new TaxWhenAddState()),
    TAX_DEDUCTION_EDIT("TAX_DEDUCTION_EDIT", new TaxDeductionEditState()),
    TAX_DEDUCTION_EDIT_SUBMITTABLE("TAX_DEDUCTION_EDIT_SUBMITTABLE", new TaxDeductionEditSubmittableState()),
    SELECT_END_DATE("SELECT_END_DATE", new SelectEndDateState()),
    SELECT_START_DATE("SELECT_START_DATE", new SelectStartDateState()),
    REVIEW("REVIEW", new ReviewAndSubmitState()),
    RECEIPT("RECEIPT", new ReceiptState()),
    RENT_SUMMARY("RENT_SUMMARY", new SummaryState()),
    ARDS_SUMMARY("ARDS_SUMMARY", new ArdsSummaryUiState()),
    CSA_SUMMARY("CSA_SUMMARY", new CsaSummaryState()),
    HELP("HELP", new HelpState());

    private final String code;
    private final DdnUiState uiState;

    StateEnum(String code, DdnUiState uiState) {
        this.code = code;
        this.uiState = uiState;
        // Runs while the enum is initialised, so getState and toString on the state object return
        // this constant from the moment the constant is usable.
        this.uiState.setState(this);
    }

    /**
     * Scans values() in declaration order and returns the first code match. A null or unknown code
     * matches nothing, because equals is called on the stored code, and so it throws
     * IllegalArgumentException.
     */
    public static StateEnum fromCode(String code) {
        for (StateEnum state : StateEnum.values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        throw new IllegalArgumentException("Unknown StateEnum Code : " + code);
    }

    public String getCode() {
        return code;
    }

    public String getFragmentName() {
        return uiState.getFragmentName();
    }

    /**
     * Passes the call to the state object; for example, ARDS_SUMMARY yields 30 from
     * ArdsSummaryUiState.
     */
    public int getOrder() {
        return uiState.getOrder();
    }

    public String getParentFragmentName() {
        return uiState.getParentFragmentName();
    }

    public DdnUiState getUiState() {
        return uiState;
    }

    public boolean isDialog() {
        return uiState.isDialog();
    }
}
