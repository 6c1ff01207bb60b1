package au.gov.welsarix.elvinor.myo.activities;

/**
 * The pages of the money-you-owe flow that the script view model moves between; StateEvent carries
 * one by name and MoneyYouOweActivity.applyState shows it.
 */
public enum State {
    INITIAL,
    SUMMARY,
    SUMMARY_MORE_INFO,
    DEBT_MANAGEMENT,
    PAYMENT_OPTIONS,
    AMOUNT,
    CARD_PAYMENT,
    NEXT_STEPS,
    VIEW_PAYMENT_ARRANGEMENT,
    SET_UP_PAYMENT_PLAN,
    PLAN_HOW,
    PLAN_WHAT,
    PLAN_WHEN,
    DIRECT_DEBIT,
    ADDITIONAL_QUESTIONS,
    HVDT_NEXT_STEPS,
    ARRANGEMENT_RECEIPT,
    REPAYMENT_HISTORY,
    CARD_RECEIPT,
    VIEW_WITHHOLDINGS,
    ADJUST_WITHHOLDING,
    WITHHOLDING_RECEIPT
}
