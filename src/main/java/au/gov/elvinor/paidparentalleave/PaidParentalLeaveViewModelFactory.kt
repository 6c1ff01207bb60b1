package au.gov.elvinor.paidparentalleave

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.model.Session

/**
 * Builds the activity's [PaidParentalLeaveViewModel] for the signed-in session.
 */
class PaidParentalLeaveViewModelFactory(private val context: Context, private val session: Session) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaidParentalLeaveViewModel::class.java)) {
            return PaidParentalLeaveViewModel(context, session) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
