/*
 * Builds the confirm-address introduction screen. It creates a view observable over the shared
 * view model and registers it with the view's lifecycle, then inflates the introduction layout and
 * binds the observable into it.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.confirmmygovaddress.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.base.res.BindingIds
import shared.app.base.res.LayoutIds

class ConfirmAddressIntroductionFragment: AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = ConfirmAddressIntroductionViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToRoot is false because a fragment must return its root unattached; the fragment
        // manager adds it to the container.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.confirmAddressIntroduction,
            container, false).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
