package shared.app.core.feature.model

/**
 * One reporting period of the future reporting dates summary, from the script's summary.periods
 * entry: its title, first and last day and the date its report is due.
 */
class PeriodItem(values: Map<String, Any?>) {
    val title: String = values["title"] as? String ?: ""
    val startDate: String = values["startDate"] as? String ?: ""
    val endDate: String = values["endDate"] as? String ?: ""
    val dueDate: String = values["dueDate"] as? String ?: ""
    val isCurrent: Boolean = values["isCurrent"] as? Boolean ?: false
}
