package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.summary.FutureCourseIntentViewObservable

/** Binding of the views of layout/sd_fragment_future_course_intent (see [SdBinding]). */
class SdFragmentFutureCourseIntentBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is FutureCourseIntentViewObservable) return
        button(1, data.editStartDateButton)
        button(2, data.addCourseDetailsButton)
        button(3, data.removeCourseButton)
    }
}
