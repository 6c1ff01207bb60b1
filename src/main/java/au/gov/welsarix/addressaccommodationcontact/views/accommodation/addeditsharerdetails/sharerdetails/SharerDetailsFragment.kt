/*
 * Builds the sharer details screen. It creates a view observable over the shared view model,
 * inflates the layout and binds the observable as the layout's viewModel variable. On every resume
 * it fills the ReviewInformationView from the observable's reviewInfo map.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ReviewInformationView
import app.core.feature.aac.BindingIds
import app.core.feature.aac.IdResources
import app.core.feature.aac.LayoutIds

class SharerDetailsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModelObservable =
            SharerDetailsViewObservable(viewModel)
        viewModelObservable.registerLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentSharerDetails, container, false)
        val reviewInformationView = binding.root.findViewById<ReviewInformationView>(IdResources.reviewInformationView)

        // The view is built from reviewInfo once the view is resumed (its properties are observed from
        // the view's creation). Tapped keys go straight to dispatchAction.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) reviewInformationView.generateView(viewModelObservable.reviewInfo, { onTapped: String ->
                viewModel.dispatchAction(onTapped)}, null)
        })

        binding.setVariable(BindingIds.viewModel, viewModelObservable)
        // Lets LiveData used in the layout's binding expressions update the views while this view
        // is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
