package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.StudentIdViewObservable

/** Binding of the views of layout/sd_fragment_student_id (see [SdBinding]). */
class SdFragmentStudentIdBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is StudentIdViewObservable) return
        field(4, data.textInput)
    }
}
