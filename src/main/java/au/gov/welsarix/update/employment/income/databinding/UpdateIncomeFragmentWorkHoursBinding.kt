package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.WorkHoursObservable

/** Binding of layout/update_income_fragment_work_hours: the WorkHoursObservable's texts and buttons. */
class UpdateIncomeFragmentWorkHoursBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 11) {

    override fun bind(data: Any) {
        if (data !is WorkHoursObservable) return
        label(3, data.headerText)
        label(4, data.subheadText)
        field(5, data.textInput)
        field(8, data.textInput2)
    }
}
