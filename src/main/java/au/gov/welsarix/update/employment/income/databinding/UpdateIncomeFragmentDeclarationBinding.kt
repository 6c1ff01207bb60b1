package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.DeclarationViewObservable

/** Binding of layout/update_income_fragment_declaration: the DeclarationViewObservable's texts and buttons. */
class UpdateIncomeFragmentDeclarationBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is DeclarationViewObservable) return
        label(3, data.markDownTextObservable)
    }
}
