package au.gov.welsarix.jscore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModelProvider.Factory] for generic instances of [JsEngineViewModel]
 * As the 'T' needs to extend ViewModel
 *
 * @property libraryContextName The name of the js library to scope all actions to
 *
 */
class JsEngineViewModelFactory(val libraryContextName: String) :
    ViewModelProvider.Factory {
    /**
     * modelClass is ignored; requesting any other ViewModel type fails with ClassCastException
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return JsEngineViewModel(libraryContextName) as T
    }
}
