package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.StudyLoadContactHoursViewObservable

/** Binding of the views of layout/sd_fragment_study_load_contact_hours (see [SdBinding]): the study load's date and contact hours. */
class SdFragmentStudyLoadContactHoursBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 6) {

    override fun bind(data: Any) {
        if (data !is StudyLoadContactHoursViewObservable) return
        date(4, data.dateField)
        field(5, data.textInput)
    }
}
