/*
 * Builds the full-time work screen. It inflates the fulltime_work layout with data binding and
 * creates a FulltimeWorkViewObservable over the fragment's viewModel, which it binds as the
 * layout's viewObservable variable. The observable is registered with viewLifecycleOwner, and that
 * owner is also set on the binding, so bound LiveData follows the view's lifetime.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.fulltimework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.base.common.module.resources.BindingIds
import app.base.common.module.resources.LayoutIds

class FulltimeWorkFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fulltime_work, container, false)
        val viewObservable = FulltimeWorkViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
