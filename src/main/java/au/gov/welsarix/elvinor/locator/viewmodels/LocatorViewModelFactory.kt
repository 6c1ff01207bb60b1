package au.gov.welsarix.elvinor.locator.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds the activity's [LocatorViewModel] for the locator's base URL and API key.
 */
class LocatorViewModelFactory(private val baseUrl: String, private val apiKey: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LocatorViewModel::class.java)) {
            return LocatorViewModel(baseUrl, apiKey) as T
        }
        throw IllegalArgumentException("Unknown view model class: ${modelClass.name}")
    }
}
