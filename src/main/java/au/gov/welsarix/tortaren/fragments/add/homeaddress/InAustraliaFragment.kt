/*
 * Builds the in-Australia screen by inflating its data-bound layout and creating an
 * InAustraliaViewObservable from viewModel and the fragment's context. The observable is
 * registered with the view's lifecycle and given to the layout as its observable variable, and a
 * new one is made for each view.
 */
package au.gov.welsarix.tortaren.fragments.add.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.InAustraliaViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class InAustraliaFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.inAustraliaFragment,
                container,
                false
            )
        // requireContext throws if the fragment is not attached, but onCreateView runs only while
        // it is attached.
        val viewObservable = InAustraliaViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)
        dataBinding.setVariable(BindingVariables.observable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
}
