/*
 * Lists the suspending reads a profile provider offers: personal, family and finance records and
 * benefit names, each of which may return null.
 */
package au.gov.welsarix.elvinor.expressplus.libs.profile.model

import au.gov.welsarix.elvinor.expressplus.libs.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal

interface ProfileSource {
    suspend fun getPersonal(): Personal?
    suspend fun getFamily(): Family?
    suspend fun getFinances(): Finances?

    /**
     * List all the benefits held by this customer
     */
    suspend fun getBenefitNames(): List<String>?
}
