/*
 * Builds the view for the sharer's age screen. It creates a SharersAgeViewObservable over the
 * shared view model and registers it with the view lifecycle owner. It then inflates the layout
 * with that observable set as its binding variable and connects the edit text inside the age input
 * container to the observable's age field. Each finished edit's key and value are passed to
 * editFinished.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.shared.res.BindingIds
import common.app.shared.res.IdResources
import common.app.shared.res.LayoutIds

/**
 * Fragment for updating/displaying details of a sharer's age.
 */
class SharersAgeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel = this.viewModel
        val uiModel = SharersAgeViewObservable(viewModel)
        uiModel.registerLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_sharers_age, container, false).apply {
                setVariable(BindingIds.viewObservable, uiModel)
                lifecycleOwner = viewLifecycleOwner
            }
        // The edit text is found through the shared tiet_text_field_id, so the search is limited
        // to the age input container rather than the whole layout.
        binding.root.findViewById<View>(IdResources.sharers_age_input)
            .let { root ->
                uiModel.ageField.attachEditText(root.findViewById(IdResources.tiet_text_field_id)) { key, value ->
                    uiModel.editFinished(key, value)
                }
            }
        return binding.root
    }

}
