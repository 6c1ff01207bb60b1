package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.ClosedPeriodsViewObservable

/** Binding of the views of layout/sd_fragment_closed_periods (see [SdBinding]): the header text (binding_3). */
class SdFragmentClosedPeriodsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is ClosedPeriodsViewObservable) return
        label(3, data.headerText)
    }
}
