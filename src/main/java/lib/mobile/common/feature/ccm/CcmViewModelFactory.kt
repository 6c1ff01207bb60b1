package lib.mobile.common.feature.ccm

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.jscore.model.Session

/**
 * Builds the CCM view model for its activity with the session, profile and optional claim id the
 * activity was started with.
 */
class CcmViewModelFactory(
    private val activity: Activity,
    private val context: Context,
    private val session: Session,
    private val profile: ParcelableProfile,
    private val claimId: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CcmViewModel(activity, context, session, profile, claimId) as T
    }
}
