/*
 * Names the flow's steps; declaration order fixes each ordinal, with INITIAL being 0.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

enum class State {
	INITIAL,
	FINANCIAL_YEAR,
	SUMMARY,
	EDIT,
	INPUT,
	REASON_DECREASED,
	REVIEW,
	RECEIPT
}
