/*
 * Inflates the my-pay summary layout and binds a MyPaySummaryViewObservable to it in the same way
 * as the my-hours screen. The binding and the observable's registration use the view lifecycle
 * owner, while the observable's constructor receives the fragment itself. Unlike the hours screen,
 * onResume always sets a title, choosing the edit title or the normal one according to
 * viewModel.isEditing.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.mypay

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

class MyPaySummaryFragment : AbstractMiraVikIncomeFragment() {
    @JvmField
    var cachedViews: HashMap<*, *>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.myPaySummary, container, false)
        // The fragment is passed as the owner here, but the view lifecycle owner is used on the
        // next line and for the binding.
        val viewObservable: AbstractMiraVikIncomeViewObservable = MyPaySummaryViewObservable(viewModel, this, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        viewDataBinding.setVariable(BindingIds.observable, viewObservable)
        viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
        return viewDataBinding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        val actionBarTitle: String?
        actionBarTitle = if (viewModel.isEditing) {
            getString(StringIds.myPaySummaryEditTitle)
        } else {
            getString(StringIds.myPaySummaryTitle)
        }
        setActionBarTitle(actionBarTitle)
    }

    override fun clearCachedViews() {
        if (cachedViews != null) {
            cachedViews!!.clear()
        }
    }

    override fun onDestroyView() {
        // super runs first, and clearCachedViews then skips a null map.
        super.onDestroyView()
        clearCachedViews()
    }
}
