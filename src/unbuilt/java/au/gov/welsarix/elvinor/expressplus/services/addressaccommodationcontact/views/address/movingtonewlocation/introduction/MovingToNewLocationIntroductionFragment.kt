/*
 * Builds the introduction screen of the moving-to-a-new-location flow. It creates an introduction
 * view observable from the shared address view model, ties its observation to the view lifecycle,
 * and binds it into a text-and-next layout. The observable is held as AbstractAacViewObservable,
 * so only that base type's members are used here.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MovingToNewLocationIntroductionFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val viewObservable: AbstractAacViewObservable = MovingToNewLocationIntroductionViewObservable(getAacViewModel())
        // Scoping to viewLifecycleOwner ties observation to the view, which can be destroyed and
        // recreated while the fragment itself stays alive on the back stack.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.aac_fragment_text_next, container, false
        )
        // 307 is the generated data-binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
