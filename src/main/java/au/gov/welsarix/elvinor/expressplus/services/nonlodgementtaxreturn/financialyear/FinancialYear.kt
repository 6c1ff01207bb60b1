/*
 * Builds financial year option models from loosely typed JSON-style maps, with any missing or
 * wrongly typed field falling back to an empty string or empty list.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.financialyear

import app.mapping.asStringList

/*
*   Wrapper model class for financial year options
*
* */
data class FinancialYear(
        val onTapped: String,
        val label: String,
        val sublabels: List<String>
) {

    companion object FinancialYearFactory {

        fun fromMap(map: Map<String, Any?>) = FinancialYear(
                onTapped = map["onTapped"] as? String ?: "",
                label = map["label"] as? String ?: "",
                sublabels = map["sublabels"]?.asStringList() ?: listOf()
        )

        /**
         * Each map goes through fromMap, and a null input list gives an empty collection.
         */
        fun fromMapList(listFromJson: List<Map<String, Any?>>?): Collection<FinancialYear> = listFromJson?.map { mapInfo ->
            FinancialYear.fromMap(mapInfo)
        } ?: listOf()
    }
}
