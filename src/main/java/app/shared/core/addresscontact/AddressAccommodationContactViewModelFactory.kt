package app.shared.core.addresscontact

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.jscore.model.Session

/**
 * Builds the activity's [AddressAccommodationContactViewModel] for the signed-in session and the
 * partner's first name.
 */
class AddressAccommodationContactViewModelFactory(
    private val context: Context,
    private val session: Session,
    private val partnerName: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AddressAccommodationContactViewModel::class.java)) {
            return AddressAccommodationContactViewModel(context, session, partnerName) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
