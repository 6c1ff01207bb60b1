package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.DashboardViewObservable

/** Binding of layout/update_income_fragment_dashboard: the DashboardViewObservable's texts and buttons. */
class UpdateIncomeFragmentDashboardBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 8) {

    override fun bind(data: Any) {
        if (data !is DashboardViewObservable) return
        label(3, data.reportingPeriodText)
        label(4, data.ppeMessage)
        label(5, data.employersHeader)
        label(6, data.noEmployersText)
        button(7, data.addButton)
    }
}
