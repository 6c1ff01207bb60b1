package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.StudyDatesViewObservable

/** Binding of the views of layout/sd_fragment_study_dates (see [SdBinding]). */
class SdFragmentStudyDatesBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 6) {

    override fun bind(data: Any) {
        if (data !is StudyDatesViewObservable) return
        date(4, data.startDatePicker)
        date(5, data.endDatePicker)
    }
}
