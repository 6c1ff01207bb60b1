package common.mobile.lib.core.date

/** The script's date picker: the first and last date offered, the date picked and the action that takes a date. */
class DateInput(map: Map<String, Any>) {
    val dateStart: String? = map["dateStart"] as? String
    val dateEnd: String? = map["dateEnd"] as? String
    val value: String = map["value"] as? String ?: ""
    val dateKey: String? = map["dateKey"] as? String
}
