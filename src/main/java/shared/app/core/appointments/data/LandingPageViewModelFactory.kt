package shared.app.core.appointments.data

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.appointments.landingpage.AppointmentsLandingPageViewModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session

/**
 * Builds the appointments landing page's [AppointmentsLandingPageViewModel].
 */
class LandingPageViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val remoteConfig: RemoteConfig
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AppointmentsLandingPageViewModel::class.java)) {
            return AppointmentsLandingPageViewModel(context, session, remoteConfig) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
