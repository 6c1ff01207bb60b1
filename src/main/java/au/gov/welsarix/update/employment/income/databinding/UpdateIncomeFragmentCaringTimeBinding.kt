package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.CaringTimeViewObservable

/** Binding of layout/update_income_fragment_caring_time: the CaringTimeViewObservable's texts and buttons. */
class UpdateIncomeFragmentCaringTimeBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 11) {

    override fun bind(data: Any) {
        if (data !is CaringTimeViewObservable) return
        label(3, data.header)
        label(4, data.summary)
        field(5, data.hoursInput)
        field(8, data.minutesInput)
    }
}
