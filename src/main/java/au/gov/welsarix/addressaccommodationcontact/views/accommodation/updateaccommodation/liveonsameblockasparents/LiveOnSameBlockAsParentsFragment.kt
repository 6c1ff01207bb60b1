/*
 * Shows the 'live on the same block as parents' question: onCreateView makes a select observable
 * over the shared view model, scopes it to the view lifecycle, and binds it into the shared
 * selectWithCancel layout, which other questions reuse.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.liveonsameblockasparents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.aac.binding.resources.BindingIds
import generated.aac.binding.resources.LayoutIds

/**
 * A fragment that displays a 'live on the same block as parents' question. Meant for updating an accommodation.
 */
class LiveOnSameBlockAsParentsFragment:
    AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val liveOnSameBlockAsParentsViewObservable = LiveOnSameBlockAsParentsViewObservable(viewModel)
        liveOnSameBlockAsParentsViewObservable.registerLifecycle(viewLifecycleOwner)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
            LayoutIds.selectWithCancel, container, false)
        binding.setVariable(BindingIds.viewObservable, liveOnSameBlockAsParentsViewObservable)
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
