/*
 * Builds the introduction screen of the moving-to-a-new-location flow. It wraps the inherited
 * viewModel in a MovingToNewLocationIntroductionViewObservable, registers it with the view
 * lifecycle, then inflates the shared introduction layout and binds the observable into it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.binding.resources.BindingIds
import generated.app.binding.resources.LayoutIds

class MovingToNewLocationIntroductionFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = MovingToNewLocationIntroductionViewObservable(viewModel)
        // Each onCreateView call makes a fresh observable. Registering it against
        // viewLifecycleOwner ties it to this view instance, not to the longer-lived fragment.
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.introductionLayout, container, false)
        // The variable id must match the one declared in the introduction layout, or the layout
        // never receives the observable.
        viewDataBinding.setVariable(
            BindingIds.viewObservable,
            viewObservable
        )
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner
        return viewDataBinding.root
    }
}
