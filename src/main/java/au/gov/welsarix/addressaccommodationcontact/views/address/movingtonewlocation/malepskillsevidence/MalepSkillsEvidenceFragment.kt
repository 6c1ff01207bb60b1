/*
 * Shows the single-select question stored under SKILLS_EVIDENCE. onCreateView creates the
 * observable, inflates the generic single-select layout, binds the observable as the
 * viewObservable variable and returns the root.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsevidence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.LayoutIds

class MalepSkillsEvidenceFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // A fresh observable is created each time the view is built and registered against the
        // view's lifecycle, not the fragment's.
        val viewObservable = MalepSkillsEvidenceViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // attachToParent is false; the fragment framework adds the returned root to the container.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_single_select,
                container,
                false
            )
        binding.setVariable(
            BindingIds.viewObservable,
            viewObservable
        )
        // A lifecycle owner is needed for LiveData in the binding expressions to update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
