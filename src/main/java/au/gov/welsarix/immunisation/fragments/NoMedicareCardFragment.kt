/*
 * Shows the no-card screen by inflating a data-bound layout bound to a
 * NoMedicareCardViewObservable, which receives the activity and the activity-scoped
 * ImmunisationViewModel. Both are created once in onCreate and the observable is registered
 * against the fragment's lifecycle, so they outlive a recreated view. onCreateView depends on
 * onCreate having run with an attached activity.
 */
package au.gov.welsarix.immunisation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.immunisation.viewobservables.NoMedicareCardViewObservable
import app.main.common.immunisation.ImmunisationBindingIds
import app.main.common.immunisation.ImmunisationLayoutIds
import java.util.HashMap

class NoMedicareCardFragment : Fragment() {
    lateinit var viewObservable: NoMedicareCardViewObservable
    lateinit var jsEngine: ImmunisationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an attached activity nothing is assigned and onCreateView's read of
        // viewObservable throws.
        activity?.let {
            jsEngine = ViewModelProvider(it).get(ImmunisationViewModel::class.java)
            viewObservable = NoMedicareCardViewObservable(it, jsEngine)
            viewObservable.registerLifecycle(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, ImmunisationLayoutIds.no_medicare_card, container, false)
        // Makes the observable available to the layout's binding expressions under the
        // viewObservable variable id.
        binding.setVariable(ImmunisationBindingIds.viewObservable, viewObservable)
        return binding.root
    }

    private var viewCache: HashMap<*, *>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Superclass teardown runs before the cache is emptied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
