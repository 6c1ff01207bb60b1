/*
 * Shows the paying-for-accommodation introduction page. It creates the introduction observable
 * over the shared viewModel, registers it with the view lifecycle, inflates the layout through
 * data binding, and sets the observable as the page model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.base.common.res.BindingIds
import app.base.common.res.LayoutIds

class PayingForAccommodationIntroductionFragment :
    AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val vo = PayingForAccommodationIntroductionViewObservable(viewModel)
        vo.registerLifecycle(viewLifecycleOwner)

        val b: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.PAYING_FOR_ACCOMMODATION_INTRODUCTION, container, false)
        b.setVariable(BindingIds.PAGE_MODEL, vo)
        // Setting the lifecycle owner lets the binding observe LiveData in its expressions and
        // stop when the view is destroyed.
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }
}
