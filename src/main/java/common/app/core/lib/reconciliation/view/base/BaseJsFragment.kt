package common.app.core.lib.reconciliation.view.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.JsEngineViewModelFactory
import au.gov.welsarix.lib.sellanor.reconcilliation.CcsReconciliationActivity

/**
 * Base of the payment balancing screens: each screen's view observable works on the script engine
 * that the hosting [CcsReconciliationActivity] holds in its view model.
 */
abstract class BaseJsFragment : Fragment() {

    private var engineViewModel: JsEngineViewModel? = null

    fun getJsEngineViewModel(): JsEngineViewModel =
        engineViewModel ?: ViewModelProvider(
            requireActivity(),
            JsEngineViewModelFactory(CcsReconciliationActivity.RECONCILIATION_JAVASCRIPT_LIBRARY_NAME)
        ).get(JsEngineViewModel::class.java).also { engineViewModel = it }

    fun jsEngineViewModel(): JsEngineViewModel = getJsEngineViewModel()

    /** Lets go of the activity's view model once the screen has left it. */
    fun cleanUp() {
        engineViewModel = null
    }
}
