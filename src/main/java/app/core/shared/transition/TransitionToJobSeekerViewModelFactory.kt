package app.core.shared.transition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel

/**
 * Builds the activity's [TransitionToJobSeekerViewModel] for the signed-in session.
 */
class TransitionToJobSeekerViewModelFactory(private val context: Context, private val session: Session) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TransitionToJobSeekerViewModel::class.java)) {
            return TransitionToJobSeekerViewModel(context, session, "") as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
