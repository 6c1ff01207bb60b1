package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_view_course_details, whose screen binds no view of its own (see [SdBinding]). */
class SdViewCourseDetailsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
