package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.summary.SummaryViewObservable

/** Binding of the views of layout/sd_fragment_summary_view (see [SdBinding]). */
class SdFragmentSummaryViewBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is SummaryViewObservable) return
        button(1, data.addCourseButton)
        button(2, data.viewPreviousCoursesButton)
    }
}
