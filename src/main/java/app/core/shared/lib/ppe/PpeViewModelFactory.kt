package app.core.shared.lib.ppe

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.ppe.PpeViewModel

/**
 * Builds the PPE flow's view model for its activity from the signed-in session.
 */
class PpeViewModelFactory(private val context: Context, private val session: Session) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PpeViewModel::class.java)) {
            return PpeViewModel(context.applicationContext, session) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
