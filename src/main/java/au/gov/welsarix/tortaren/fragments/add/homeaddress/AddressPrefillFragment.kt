/*
 * Builds the address prefill screen by inflating its data-bound layout and creating an
 * AddressPrefillViewObservable from viewModel. The observable is registered with the view's
 * lifecycle and given to the layout as its observable variable. No listeners are attached in code,
 * so the screen works only through the layout's bindings to that observable.
 */
package au.gov.welsarix.tortaren.fragments.add.homeaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.AddressPrefillViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class AddressPrefillFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.addressPrefillFragment,
                container,
                false
            )
        // Unlike the field entry screen, this observable gets no lifecycle owner in its
        // constructor and receives the view's owner only through observeLifecycle.
        val viewObservable =
            AddressPrefillViewObservable(
                viewModel
            )
        viewObservable.observeLifecycle(viewLifecycleOwner)
        dataBinding.setVariable(BindingVariables.observable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
}
