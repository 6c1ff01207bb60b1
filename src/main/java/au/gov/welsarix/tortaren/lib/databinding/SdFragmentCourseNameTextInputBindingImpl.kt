package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.CourseNameTextInputViewObservable

/** Binding of the views of layout/sd_fragment_course_name_text_input (see [SdBinding]). */
class SdFragmentCourseNameTextInputBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is CourseNameTextInputViewObservable) return
        field(4, data.textInput)
    }
}
