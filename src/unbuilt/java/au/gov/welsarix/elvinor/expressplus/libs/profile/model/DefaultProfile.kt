/*
 * Adapts a CrmProfile to ProfileSource. Each CRM read gets a coroutine scope tied to the process
 * lifecycle rather than to one screen, and benefits are reduced to their type labels.
 */
package au.gov.welsarix.elvinor.expressplus.libs.profile.model

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope

import au.gov.welsarix.elvinor.expressplus.libs.model.json.CrmProfile
import au.gov.welsarix.elvinor.expressplus.libs.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal

/**
 * Profile source backed by the CRM profile.
 */
class DefaultProfile (val crmProfile: CrmProfile) : ProfileSource {

    // Scope tied to the whole process lifecycle
    val lifecycleScope = ProcessLifecycleOwner.get().lifecycle.coroutineScope

    override suspend fun getPersonal(): Personal? {
        return crmProfile.getPersonal(lifecycleScope)
    }

    override suspend fun getFamily(): Family? {
        return crmProfile.getFamily(lifecycleScope)
    }

    override suspend fun getFinances(): Finances? {
        return crmProfile.getFinances(lifecycleScope)
    }

    override suspend fun getBenefitNames(): List<String>? {
        val list = crmProfile.getBenefitsList(lifecycleScope)

        // Each benefit becomes its type's label, keeping order and duplicates. The result here is
        // never null, although the declared return type allows null.
        return list.map { benefit ->
            benefit.type.label()
        }
    }
}
