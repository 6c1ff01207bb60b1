package app.modules.ppl.core.model

/**
 * A paid flexible day row: its label and value.
 */
class PaidDayItem(val label: String, val value: String?)
