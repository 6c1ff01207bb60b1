/*
 * Enumerates the State values that StateChangeEvent carries, declared INITIAL through RECEIPT.
 */
package au.gov.welsarix.elvinor.fie.model;

public enum State {
    INITIAL,
    FINANCIAL_YEAR,
    SUMMARY,
    EDIT,
    INPUT,
    REASON_DECREASED,
    REVIEW,
    RECEIPT
}
