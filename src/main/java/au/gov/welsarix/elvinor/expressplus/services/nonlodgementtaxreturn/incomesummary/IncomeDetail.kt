/*
 * Turns JSON-style maps into income detail models, where label, value and onTapped fall back to an
 * empty string when absent or not a String, while stpValue stays null so callers can tell it is
 * missing.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.incomesummary

/*
*   Wrapper model class for income details
*
* */
data class IncomeDetail(
    val label: String,
    val value: String,
    val stpValue: String?,
    val onTapped: String
) {

    companion object IncomeDetailFactory {

        fun fromMap(map: Map<String, Any?>) = IncomeDetail(
                label = map["label"] as? String ?: "",
                value = map["value"] as? String ?: "",
                stpValue = map["stpValue"] as? String,
                onTapped = map["onTapped"] as? String ?: ""
        )

        fun fromMapList(listFromJson: List<Map<String, Any?>>?): Collection<IncomeDetail> = listFromJson?.map { mapInfo ->
            fromMap(mapInfo)
        } ?: listOf()
    }
}
