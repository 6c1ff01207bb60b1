package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.summary.CurrentCourseViewObservable

/** Binding of the views of layout/sd_fragment_current_course (see [SdBinding]). */
class SdFragmentCurrentCourseBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 2) {

    override fun bind(data: Any) {
        if (data !is CurrentCourseViewObservable) return
        button(1, data.editButton)
    }
}
