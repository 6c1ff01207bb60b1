package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.ReviewAndSubmitBaseViewObservable

/** Binding of the views of layout/sd_fragment_review_and_submit_add_course (see [SdBinding]). */
class SdFragmentReviewAndSubmitAddCourseBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is ReviewAndSubmitBaseViewObservable) return
        label(4, data.dhsText)
    }
}
