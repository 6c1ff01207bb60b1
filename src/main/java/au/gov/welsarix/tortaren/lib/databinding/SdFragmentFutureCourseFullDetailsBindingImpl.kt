package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseFullDetailsViewObservable

/** Binding of the views of layout/sd_fragment_future_course_full_details (see [SdBinding]). */
class SdFragmentFutureCourseFullDetailsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is FutureCourseFullDetailsViewObservable) return
        button(1, data.editButton)
        button(2, data.removeButton)
    }
}
