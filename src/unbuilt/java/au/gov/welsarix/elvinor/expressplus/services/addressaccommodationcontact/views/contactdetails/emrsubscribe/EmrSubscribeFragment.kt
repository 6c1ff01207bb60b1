/*
 * Shows the Emr subscribe screen. An EmrSubscribeViewObservable observes the view model on the
 * view lifecycle and is bound into the same option-list layout that the contact type screen uses.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.emrsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class EmrSubscribeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The value is typed as the base class, and nothing subscribe-specific is used in this
        // fragment.
        val observable: AbstractAacViewObservable = EmrSubscribeViewObservable(aacViewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        // attachToParent is false because the fragment host attaches the returned root itself, and
        // container only supplies layout params.
        return DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
        ).apply {
            // 307 is the generated binding id of the view observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
