/*
 * Builds IncomeDetail records of four strings from untyped JSON-style maps, and parseList applies
 * parse to each entry in order.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.taxableincome

class IncomeDetail(val label: String, val value: String, val stpValue: String, val onTapped: String) {

    companion object {

        fun parse(map: Map<String, Any?>): IncomeDetail {
            // A missing key or a non-string value becomes an empty string, so parse never fails on
            // bad input.
            val label = (map["label"] as? String) ?: ""
            val value = (map["value"] as? String) ?: ""
            val stpValue = (map["stpValue"] as? String) ?: ""
            val onTapped = (map["onTapped"] as? String) ?: ""

            return IncomeDetail(label,value, stpValue, onTapped)
        }


        fun parseList(listFromJson: List<Map<String, Any?>>?): Collection<IncomeDetail> {
            return listFromJson?.map {
                // A null list yields an empty list instead of null.
                parse(it)
            } ?: listOf()

        }
    }
}
