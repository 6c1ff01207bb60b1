package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.PreambleViewObservable

/** Binding of layout/update_income_fragment_preamble: the PreambleViewObservable's texts and buttons. */
class UpdateIncomeFragmentPreambleBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is PreambleViewObservable) return
        label(3, data.markdownObservable)
    }
}
