/*
 * Wraps an optional CrmProfile and derives partner status, a name and benefit names from it. When
 * data is missing these fall back to false, Name.fromJson(null) or an empty list.
 * getParcelableProfile bundles the profile with those names.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Name
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext

data class Profile(
    val crmProfile: CrmProfile?
) {
    fun getParcelableProfile(isamContext: IsamContext) =
        ParcelableProfile(isamContext, crmProfile, getBenefitNamesForProfile())

    @get:JvmName("isPartnered")
    val isPartnered: Boolean
        get() = crmProfile?.personal?.relationship?.isPartnered() ?: false

    fun getName(): Name = crmProfile?.let{ if(it.personal?.name == null) null else it.personal.name} ?: Name.fromJson(null)

    fun getBenefitNamesForProfile(): List<String> {
        if (crmProfile?.benefits != null) {
            val list = ArrayList<String>(10)
            for (benefit in crmProfile.benefits) {
                // Keeps only the literal of each benefit type, in list order.
                list.add(benefit.type.literal)
            }
            return list
        }
        return emptyList()
    }
}
