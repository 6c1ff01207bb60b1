package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_review_and_submit_add_course, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentReviewAndSubmitAddCourseBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
