package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.SelectOptionViewObservable

/** Binding of layout/update_income_fragment_select_option: the SelectOptionViewObservable's texts, options and buttons. */
class UpdateIncomeFragmentSelectOptionBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 8) {

    override fun bind(data: Any) {
        if (data !is SelectOptionViewObservable) return
        label(3, data.subheadText)
        label(4, data.optionFields)
        options(5, data.indexOptions)
    }
}
