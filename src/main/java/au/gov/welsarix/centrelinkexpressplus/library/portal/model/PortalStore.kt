/*
 * Holds one session's portal data: customer identifiers, the full and filtered service lists,
 * local portal URLs, income details and a system date fixed on first use. create() stores a new
 * instance among the application's session objects under "PortalStore", and getInstance() reads it
 * back, returning null until create has run. CRN and GSK are write-once, and the availability
 * checks query the full service list through ServicesEnum together with a RemoteConfig.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model

import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import java.io.Serializable
import java.util.Date
import java.util.TreeSet

class PortalStore : Serializable {
    private var crn: String? = null
    private var gsk: String? = null
    private val allServices: MutableList<PortalService>
    /**
     * Sorted by PortalService's label ordering, so services sharing a label keep only the first
     * added.
     */
    private var filteredServices: TreeSet<PortalService>
    private var localPortalUrls: URLCollection
    private var incomeDetails: Income? = null
    private lateinit var systemDate: Date

    init {
        allServices = ArrayList()
        filteredServices = TreeSet()
        localPortalUrls = URLCollection()
    }

    fun setCrn(crn: String) {
        // Only the first non-empty value is kept, and that value is also pushed to AccountUtils;
        // later calls are ignored.
        if (this.crn.isNullOrEmpty()) {
            val accountUtils = AccountUtils.getInstance()
            accountUtils.setCrn(crn)
            this.crn = crn
        }
    }

    fun setGsk(gsk: String) {
        if (this.gsk.isNullOrEmpty()) {
            this.gsk = gsk
        }
    }

    fun getCrn(): String? {
        return crn
    }

    fun getFilteredServices(): List<PortalService> {
        // Returns a copy in label order, so callers cannot change the stored set.
        return filteredServices.toList()
    }

    fun getGsk(): String? {
        return gsk
    }

    fun getIncomeDetails(): Income? {
        return incomeDetails
    }

    fun getLocalPortalUrls(): URLCollection {
        return localPortalUrls
    }

    fun getAllServices(): Collection<PortalService> {
        // Returns the store's own list, not a copy.
        return allServices
    }

    fun getOrCreateSystemDate(): Date {
        // The first call fixes the date, and every later call returns that same instant.
        if (!this::systemDate.isInitialized) {
            systemDate = Date()
        }
        return systemDate
    }

    fun isPaymentChoicesAvailable(remoteConfig: RemoteConfig): Boolean {
        return ServicesEnum.PAYMENT_CHOICES.isInServicesForMenu(remoteConfig, allServices)
    }

    fun isNewReiAvailable(remoteConfig: RemoteConfig): Boolean {
        return ServicesEnum.NEW_REI.isInServicesForMenu(remoteConfig, allServices)
    }

    fun isUpdateEmploymentIncomeStatementAvailable(remoteConfig: RemoteConfig): Boolean {
        val currentServicesEnum: ServicesEnum = ServicesEnum.UPDATE_EMPLOYMENT_INCOME_STATEMENT
        // All three must hold: not hidden by remote config, present in the services for the menu,
        // and NEW_REI available.
        return (!currentServicesEnum.isHidden(remoteConfig)
                && currentServicesEnum.isInServicesForMenu(remoteConfig, allServices)
                && isNewReiAvailable(remoteConfig))
    }

    fun setIncomeDetails(incomeDetails: Income?) {
        this.incomeDetails = incomeDetails
    }

    fun addServices(
        allServices: List<PortalService>,
        filteredServices: TreeSet<PortalService>
    ) {
        // Appends without clearing, so calling this twice with the same lists duplicates entries
        // in allServices, while the TreeSet drops repeated labels.
        this.allServices.addAll(allServices)
        this.filteredServices.addAll(filteredServices)
    }

    companion object {
        fun create(): PortalStore {
            val store = PortalStore()
            DHSApplication.getInstance().putSessionObject("PortalStore", store)
            return store
        }

        fun getInstance(): PortalStore? {
            val obj = DHSApplication.getInstance().getSessionObject("PortalStore")
            // Yields null when nothing is stored under the key or the stored object is not a
            // PortalStore.
            return if (obj is PortalStore) obj else null
        }
    }
}
