package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.StartDateViewObservable

/** Binding of the views of layout/sd_fragment_start_date (see [SdBinding]). */
class SdFragmentStartDateBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is StartDateViewObservable) return
        date(4, data.dateField)
    }
}
