package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of the views of layout/sd_fragment_course_options (see [SdBinding]). */
class SdFragmentCourseOptionsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4)
