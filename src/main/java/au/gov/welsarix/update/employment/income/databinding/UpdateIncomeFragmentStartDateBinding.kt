package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.StartDateViewObservable

/** Binding of layout/update_income_fragment_start_date: the StartDateViewObservable's texts and buttons. */
class UpdateIncomeFragmentStartDateBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 7) {

    override fun bind(data: Any) {
        if (data !is StartDateViewObservable) return
        label(3, data.oliverText)
        date(4, data.dateField)
    }
}
