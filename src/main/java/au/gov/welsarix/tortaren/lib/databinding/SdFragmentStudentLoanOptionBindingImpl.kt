package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.OptionViewObservable

/** Binding of the views of layout/sd_fragment_student_loan_option (see [SdBinding]). */
class SdFragmentStudentLoanOptionBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 7) {

    override fun bind(data: Any) {
        if (data !is OptionViewObservable) return
        label(4, data.universityNameText)
        label(5, data.degreeText)
        label(6, data.datesLabel)
    }
}
