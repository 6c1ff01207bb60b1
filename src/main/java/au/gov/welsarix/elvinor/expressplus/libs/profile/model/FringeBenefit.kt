/*
 * Turns a fringe benefit JSON object into a value holding its tax rate and limit as strings.
 */
package au.gov.welsarix.elvinor.expressplus.libs.profile.model

import app.crm.DhsJsonObject

data class FringeBenefit(val taxRate: String, val limit: String) {

    companion object {

        fun fromJson(jFringe: DhsJsonObject?): FringeBenefit {

            // A null object gives two empty strings rather than nulls.
            if(jFringe == null) {
                return FringeBenefit("", "")
            } else {

                return FringeBenefit(
                        taxRate = jFringe.getString("FRINGE_BENEFIT_TAX_RATE"),
                        limit = jFringe.getString("FRINGE_BENEFIT_LIMIT")
                )
            }
        }
    }
}
