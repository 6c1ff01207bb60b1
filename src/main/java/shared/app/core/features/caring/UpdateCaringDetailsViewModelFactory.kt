package shared.app.core.features.caring

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

/**
 * Builds the update caring details view model with the session and remote settings the activity
 * was started with.
 */
class UpdateCaringDetailsViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val remoteConfig: RemoteConfig
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UpdateTortaRexViewModel(context, session, remoteConfig) as T
    }
}
