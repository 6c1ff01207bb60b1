package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.edit.CourseEndDateViewObservable

/** Binding of the views of layout/sd_fragment_course_end_date (see [SdBinding]). */
class SdFragmentCourseEndDateBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 6) {

    override fun bind(data: Any) {
        if (data !is CourseEndDateViewObservable) return
        label(5, data.startDateLabel)
        date(4, data.dateField)
    }
}
