package app.shared.core.express.landing.page.factories

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.activities.secure.viewmodels.LandingPageViewModel
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.rcfg.RemoteConfig

/**
 * Builds the landing page view model from the signed-in user's context, menu data and config.
 */
class LandingPageViewModelFactory(
    private val application: Application,
    private val isamContext: IsamContext,
    private val portalMenuData: PortalMenuData,
    private val remoteConfig: RemoteConfig
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LandingPageViewModel::class.java)) {
            return LandingPageViewModel(application, isamContext, portalMenuData, remoteConfig) as T
        }
        throw IllegalArgumentException("Unknown view model class ${modelClass.name}")
    }
}
