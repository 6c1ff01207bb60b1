/*
 * Inflates the shared option-list layout for this step and binds it to a
 * MalepSkillsEvidenceViewObservable built from the inherited viewModel, so only the observable
 * class changes between screens that reuse this layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsevidence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class MalepSkillsEvidenceFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val observable: AbstractAacViewObservable =
            MalepSkillsEvidenceViewObservable(viewModel)

        // The observable is tied to the view lifecycle rather than the fragment's, because the
        // view can be torn down and rebuilt while the fragment instance survives.
        observable.observeLifecycle(viewLifecycleOwner)

        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
            )

        // Data binding variable id of the view observable
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
