/*
 * Builds FamilyDetails from a top-level JSON array of child objects, making one ChildDetail per
 * element in order and copying name, dateOfBirth and crn only when present. createEmptyShell
 * instead returns a placeholder flagged empty, with an empty child list rather than null.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import org.json.JSONArray

class FamilyDetails {
    var empty: Boolean = false
    var children: List<ChildDetail>? = null

    companion object {

        fun createEmptyShell(): FamilyDetails {
            val simpleFamilyDetails = FamilyDetails()
            simpleFamilyDetails.empty = true
            simpleFamilyDetails.children = emptyList()
            return simpleFamilyDetails
        }

        /**
         * The input must be a JSON array, not an object, or the JSONArray constructor throws; an
         * empty array gives an empty children list while empty stays false.
         */
        fun fromJson(json: String): FamilyDetails {
            val familyDetails = FamilyDetails()

            val rootJsonArr = JSONArray(json)
            val length = rootJsonArr.length()

            var children = mutableListOf<ChildDetail>()

            for (i in 0 until length) {

                val childJsonObj = rootJsonArr.getJSONObject(i)
                val child = ChildDetail()

                if (childJsonObj.has("name")) {
                    child.name = childJsonObj.getString("name")
                }

                if (childJsonObj.has("dateOfBirth")) {
                    val dateOfBirth = childJsonObj.getString("dateOfBirth")
                    // All commas are removed, so "5 March, 2010" becomes "5 March 2010".
                    child.dateOfBirth = dateOfBirth.replace(",", "")
                }

                if (childJsonObj.has("crn")) {
                    child.crn = childJsonObj.getString("crn")
                }

                children.add(child)
            }

            familyDetails.children = children

            return familyDetails
        }
    }
}
