/*
 * Event announcing which financial year string the user selected.
 */
package au.gov.welsarix.elvinor.nltr.events

import au.gov.welsarix.elvinor.common.events.Event

class FinancialYearSelectedEvent(val financialYear: String) : Event()
