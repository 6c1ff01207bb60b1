package app.shared.base.modules.childcare.addchild

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel

/**
 * Builds the add-child activity's [SellaNorAddChildViewModel] for the session and claim.
 */
class SellaNorAddChildViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val claimId: String,
    private val claimGuid: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SellaNorAddChildViewModel::class.java)) {
            return SellaNorAddChildViewModel(context, session, claimId, claimGuid) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
