package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.EmployerDetailsObservable

/** Binding of layout/update_income_fragment_employer_details: the EmployerDetailsObservable's texts and buttons. */
class UpdateIncomeFragmentEmployerDetailsBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is EmployerDetailsObservable) return
        label(1, data.headerObservable)
        button(2, data.editButton)
        button(3, data.undoButton)
        button(4, data.deleteButton)
    }
}
