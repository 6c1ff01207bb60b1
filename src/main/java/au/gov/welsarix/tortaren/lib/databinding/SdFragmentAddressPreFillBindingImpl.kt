package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.AddressPrefillViewObservable

/** Binding of the views of layout/sd_fragment_address_pre_fill (see [SdBinding]). */
class SdFragmentAddressPreFillBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is AddressPrefillViewObservable) return
        label(4, data.question)
    }
}
