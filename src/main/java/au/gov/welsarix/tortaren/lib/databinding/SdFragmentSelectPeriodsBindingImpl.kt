package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.SelectPeriodsViewObservable

/**
 * Binding of the views of layout/sd_fragment_select_periods (see [SdBinding]): the heading
 * (binding_3) and the closed periods button (binding_4).
 */
class SdFragmentSelectPeriodsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is SelectPeriodsViewObservable) return
        label(3, data.headingText)
        button(4, data.closedPeriodsButton)
    }
}
