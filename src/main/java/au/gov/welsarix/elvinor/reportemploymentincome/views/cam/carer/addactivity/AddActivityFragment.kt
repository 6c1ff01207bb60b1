/*
 * Inflates the add-activity layout and creates an AddActivityViewObservable from the shared
 * viewModel and the fragment's context. It ties the observable to the view lifecycle and passes it
 * to the layout as the viewObservable binding variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addactivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class AddActivityFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves the inflated view unattached, because the fragment framework adds
        // the returned root to container itself.
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.add_activity, container, false)

        val viewModel = viewModel
        // The view lifecycle owner ends when the view is destroyed, so observers registered with
        // it stop with the view rather than with the fragment.
        val lifecycleOwner = viewLifecycleOwner
        val viewObservable = AddActivityViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(lifecycleOwner)
        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = lifecycleOwner

        return dataBinding.root
    }
}
