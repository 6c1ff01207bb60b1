/*
 * Inflates the my-hours summary layout with data binding and binds a new MyHoursViewObservable,
 * built from the shared viewModel, as the layout's observable variable. The observable is
 * registered against the view lifecycle owner, and the binding uses the same owner, so both follow
 * the view rather than the fragment. On resume the action bar title is replaced only in editing
 * mode. cachedViews is emptied when the view is destroyed.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.myhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable

class MyHoursFragment : AbstractMiraVikIncomeFragment() {
    @JvmField
    var cachedViews: HashMap<*, *>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attach keeps the root detached; container only supplies layout params,
        // and the returned root is added by the fragment manager.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.myHoursSummary, container, false)
        val viewObservable: AbstractMiraVikIncomeViewObservable = MyHoursViewObservable(viewModel, this, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.observable, viewObservable)
        // Without a lifecycle owner, LiveData used in binding expressions is not observed, so the
        // texts would never update.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // When not editing, the title is left as it is.
        if (viewModel.isEditing) {
            setActionBarTitle(getString(StringIds.myHoursEditTitle))
        }
    }

    override fun clearCachedViews() {
        if (cachedViews != null) {
            cachedViews!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }
}
