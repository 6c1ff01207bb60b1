package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.CourseCodeViewObservable

/** Binding of the views of layout/sd_fragment_course_code (see [SdBinding]). */
class SdFragmentCourseCodeBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 7) {

    override fun bind(data: Any) {
        if (data !is CourseCodeViewObservable) return
        label(4, data.headerTitle)
        label(5, data.headerSubtitle)
        field(6, data.otherCodeTextInput)
    }
}
