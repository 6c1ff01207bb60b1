/*
 * Inflates the review-and-submit layout with a data-binding binding whose observable is a new
 * ReviewAndSubmitViewObservable tied to the view lifecycle. Each review map it emits rebuilds the
 * ReviewInformationView, and taps are sent to the view model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ReviewInformationView

import common.app.core.resources.BindingIds
import common.app.core.resources.IdResources
import common.app.core.resources.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ReviewAndSubmitFragment: AbstractAddressAccommodationContactFragment() {

    override val className = this::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Logger.tag(className).log("onCreateView: ${this.hashCode()}")

        // A new observable is created for each view creation, and registerLifecycle binds it to
        // the view's lifecycle rather than the fragment's.
        val observable = ReviewAndSubmitViewObservable(requireContext(), viewModel)
        observable.registerLifecycle(viewLifecycleOwner)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutIds.reviewAndSubmitFragment,
            container,
            false
        )
        binding.setVariable(BindingIds.observable, observable)
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.lifecycleOwner = this.viewLifecycleOwner

        val view = binding.root.findViewById<ReviewInformationView>(IdResources.reviewInformationView)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers; each new map rebuilds the whole view.
        observable.reviewInformation.observe(viewLifecycleOwner, Observer {
            Logger.tag(className).log("Update for editableReviewInformation:$it")

            view.generateView(
                it,
                onTappedListener = { dispatchAction -> viewModel.dispatchAction(dispatchAction) })
        })

        return binding.root
    }
}
