/*
 * Holds display text for the current and next financial year.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

class ObvaLinSummary(val currentFinancialYear: String, val nextFinancialYear: String) {

}
