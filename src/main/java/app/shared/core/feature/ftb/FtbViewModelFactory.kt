package app.shared.core.feature.ftb

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbViewModel
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session

/** Builds the family tax benefit balancing view model with the session the activity was started with. */
class FtbViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val remoteConfig: RemoteConfig
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FtbViewModel(context, session, remoteConfig) as T
    }
}
