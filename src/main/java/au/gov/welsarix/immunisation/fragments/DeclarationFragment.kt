/*
 * Shows the declaration screen by inflating a data-bound layout and handing it a
 * DeclarationViewObservable built over the activity-scoped ImmunisationViewModel. onCreate must
 * run with an attached activity before onCreateView, which reads the lateinit observable. The
 * observable is registered against the fragment's lifecycle, not the view's, so it survives a
 * recreated view.
 */
package au.gov.welsarix.immunisation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.DeclarationViewObservable
import app.main.common.immunisation.ImmunisationBindingIds
import app.main.common.immunisation.ImmunisationLayoutIds
import app.main.common.immunisation.ui.ImmunisationFragment
import java.util.HashMap

class DeclarationFragment : ImmunisationFragment() {
    lateinit var viewObservable: DeclarationViewObservable
    lateinit var jsEngine: ImmunisationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no activity is attached the let block is skipped and both lateinit fields stay unset,
        // so the later read in onCreateView would throw.
        activity?.let {
            // Scoping to the activity means every fragment of that activity making this call gets
            // the same ImmunisationViewModel instance.
            jsEngine = ViewModelProvider(it).get(ImmunisationViewModel::class.java)
            viewObservable = DeclarationViewObservable(it, jsEngine)
            viewObservable.registerLifecycle(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ImmunisationLayoutIds.declaration, container, false)
        // Exposes the observable to the layout's binding expressions under the viewObservable
        // variable id.
        binding.setVariable(ImmunisationBindingIds.viewObservable, viewObservable)
        return binding.root
    }

    private var viewCache: HashMap<*, *>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Runs the superclass teardown first, then empties the cache kept alongside the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
