package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.HoursWorkedViewObservable

/** Binding of layout/update_income_fragment_hours_worked: the HoursWorkedViewObservable's texts and buttons. */
class UpdateIncomeFragmentHoursWorkedBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 7) {

    override fun bind(data: Any) {
        if (data !is HoursWorkedViewObservable) return
        label(3, data.subheadText)
        field(4, data.textInput)
    }
}
