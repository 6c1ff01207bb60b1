/*
 * Inflates the "who do you live with" layout through its generated binding class and gives that
 * binding an observable built from the view model and context. Unlike the other steps, it uses a
 * typed setter instead of a numeric variable id.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.whoyoulivewith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.WhoYouLiveWithBinding

class WhoYouLiveWithFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * Returns a non-null View, because the generated binding always provides a root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Context is passed because the observable renders its subtext during construction.
        val viewObservable = WhoYouLiveWithViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val viewDataBinding = DataBindingUtil.inflate<WhoYouLiveWithBinding>(inflater,
                R.layout.aac_fragment_you_living_with_update_accommodation, container, false)
                .apply {
                    // This generated setter replaces the numeric setVariable call used by the
                    // untyped bindings.
                    setViewModel(viewObservable)
                    lifecycleOwner = viewLifecycleOwner
                }

        return viewDataBinding.root
    }
}
