package app.core.base.studydetails

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.tortaren.TortaRenViewModel

/**
 * Builds the study details view model with the session and the cart review the activity was
 * started with.
 */
class StudyDetailsViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val cartReviewTaskJson: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TortaRenViewModel(context, session, cartReviewTaskJson) as T
    }
}
