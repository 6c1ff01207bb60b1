package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.InfoViewObservable

/** Binding of layout/update_income_fragment_info: the InfoViewObservable's texts and buttons. */
class UpdateIncomeFragmentInfoBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is InfoViewObservable) return
        label(1, data.markdownText)
        button(2, data.closeButton)
    }
}
