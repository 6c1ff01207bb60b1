package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.EarningsViewObservable

/** Binding of layout/update_income_fragment_earnings: the EarningsViewObservable's texts and buttons. */
class UpdateIncomeFragmentEarningsBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 16) {

    override fun bind(data: Any) {
        if (data !is EarningsViewObservable) return
        label(3, data.headerObservable)
        label(4, data.ongoingQuestion)
        label(5, data.statementQuestion)
        label(6, data.statementReportersDescription)
        label(7, data.contextHelp)
        field(8, data.amountInput)
        options(11, data.frequencyInput)
        field(12, data.hoursInput)
        label(15, data.oliverText)
    }
}
