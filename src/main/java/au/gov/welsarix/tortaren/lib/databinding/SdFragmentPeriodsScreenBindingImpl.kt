package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable

/** Binding of the views of layout/sd_fragment_periods_screen (see [SdBinding]). */
class SdFragmentPeriodsScreenBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is PeriodsScreenViewObservable) return
        button(4, data.closedPeriodsButton)
    }
}
