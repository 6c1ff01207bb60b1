package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskStartDateViewObservable

/** Binding of the views of layout/sd_fragment_yal_jsk_start_date (see [SdBinding]). */
class SdFragmentYalJskStartDateBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is YalJskStartDateViewObservable) return
        date(3, data.dateField)
    }
}
