package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.EmployerNameObservable

/** Binding of layout/update_income_fragment_employer_name: the EmployerNameObservable's texts and buttons. */
class UpdateIncomeFragmentEmployerNameBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 11) {

    override fun bind(data: Any) {
        if (data !is EmployerNameObservable) return
        label(3, data.stateObservable)
        label(4, data.subheadText)
        field(5, data.textInput)
        field(8, data.secondTextInput)
    }
}
