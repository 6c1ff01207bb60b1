/*
 * Maps state code strings to enum constants, each owning its own UiState instance, and back-links
 * each instance to its constant. All constants are built once when the enum class initialises, and
 * each constructor call hands its constant to the UiState through setState. fromCode resolves a
 * code by linear search over values(). The remaining getters forward fragment name, order, parent
 * fragment name and dialog flag to the UiState, so those values are defined by the state classes.
 */
package au.gov.welsarix.elvinor.ddn.states;

import app.common.base.features.deductions.states.UiState;
import app.common.base.features.deductions.states.TaxDeductionAddState;
import app.common.base.features.deductions.states.ArdsSummaryState;
import app.common.base.features.deductions.states.TaxDeductionEditState;
import app.common.base.features.deductions.states.CentrepayDeductionAddState;
import app.common.base.features.deductions.states.TaxSummaryState;
import app.common.base.features.deductions.states.CentrepaySelectTop5ServiceReasonState;
import app.common.base.features.deductions.states.TaxWhatAddState;
import app.common.base.features.deductions.states.CentrepaySummaryState;
import app.common.base.features.deductions.states.TaxWhenAddState;
import app.common.base.features.deductions.states.Top5State;
import app.common.base.features.deductions.states.CentrepayWhatAddState;
import app.common.base.features.deductions.states.ViewDeductionDetailsState;
import app.common.base.features.deductions.states.CentrepayWhenAddState;
import app.common.base.features.deductions.states.CentrepayWhoAddState;
import app.common.base.features.deductions.states.CsaSummaryState;
import app.common.base.features.deductions.states.ConfirmCancelEditState;
import app.common.base.features.deductions.states.DeductionEditState;
import app.common.base.features.deductions.states.EditCentrepayState;
import app.common.base.features.deductions.states.FirstUseState;
import app.common.base.features.deductions.states.HelpState;
import app.common.base.features.deductions.states.HistoryState;
import app.common.base.features.deductions.states.InitialState;
import app.common.base.features.deductions.states.OrgSearchResultState;
import app.common.base.features.deductions.states.OrgSearchState;
import app.common.base.features.deductions.states.ReadyState;
import app.common.base.features.deductions.states.ReceiptState;
import app.common.base.features.deductions.states.RentSummaryState;
import app.common.base.features.deductions.states.ReviewState;
import app.common.base.features.deductions.states.SelectEndDateState;
import app.common.base.features.deductions.states.SelectPaymentState;
import app.common.base.features.deductions.states.SelectStartDateState;

/**
 * Every code string equals its constant's name(), so for a listed code fromCode and valueOf return
 * the same constant. Keep them equal when adding constants, or the two lookups will diverge.
 */
public enum StateEnum {
    INITIAL("INITIAL", new InitialState()),
    READY("READY", new ReadyState()),

    // first use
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
    CENTREPAY_SELECT_TOP5_SERVICE_REASON ("CENTREPAY_SELECT_TOP5_SERVICE_REASON", new CentrepaySelectTop5ServiceReasonState()),
    ORG_SEARCH_RESULT("ORG_SEARCH_RESULT", new OrgSearchResultState()),
    CENTREPAY_WHO_ADD("CENTREPAY_WHO_ADD", new CentrepayWhoAddState()),
    CENTREPAY_WHAT_ADD("CENTREPAY_WHAT_ADD", new CentrepayWhatAddState()),
    CENTREPAY_WHEN_ADD("CENTREPAY_WHEN_ADD", new CentrepayWhenAddState()),
    /**
     * Each of the six EDIT_CENTREPAY_* constants builds its own EditCentrepayState, so setState
     * links each instance to a different constant. Sharing one instance would leave it linked only
     * to the last constant built.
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
    REVIEW("REVIEW", new ReviewState()),
    RECEIPT("RECEIPT", new ReceiptState()),

    RENT_SUMMARY("RENT_SUMMARY", new RentSummaryState()),
    ARDS_SUMMARY("ARDS_SUMMARY", new ArdsSummaryState()),
    CSA_SUMMARY("CSA_SUMMARY", new CsaSummaryState()),

    HELP("HELP", new HelpState());

    private final String code;
    private final UiState uiState;

    StateEnum(String code, UiState uiState) {
        this.code = code;
        this.uiState = uiState;
        // Runs while StateEnum is still initialising, so code reached from setState sees a partly
        // built enum in which later constants and values() are not yet ready.
        uiState.setState(this);
    }

    public static StateEnum fromCode(String code) {
      for (StateEnum state : StateEnum.values()) {
        // A null code makes equals return false for every constant, so it falls through to the
        // throw.
        if (state.code.equals(code)) {
          return state;
        }
      }

      // Unknown codes throw instead of returning null, so callers need no null check but must
      // handle the exception.
      throw new IllegalArgumentException("Unknown StateEnum Code : " + code);
    }

    public String getCode() {
        return code;
    }

    /**
     * Forwards to the UiState, as the other getters below do, so two constants sharing a state
     * class report the same fragment name.
     */
    public String getFragmentName() {
        return uiState.getFragmentName();
    }

    public int getOrder() {
        return uiState.getOrder();
    }

    public String getParentFragmentName() {
        return uiState.getParentFragmentName();
    }

    public UiState getUiState() {
        return uiState;
    }

    public boolean isDialog() {
        return uiState.isDialog();
    }
}
