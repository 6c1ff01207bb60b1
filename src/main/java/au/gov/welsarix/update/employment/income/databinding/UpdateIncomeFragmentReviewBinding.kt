package au.gov.welsarix.update.employment.income.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.update.employment.income.viewobservables.ReviewViewObservable

/** Binding of layout/update_income_fragment_review: the ReviewViewObservable's texts and buttons. */
class UpdateIncomeFragmentReviewBinding(component: DataBindingComponent?, root: View) :
    UpdateIncomeScreenBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is ReviewViewObservable) return
        label(3, data.headerText)
        label(4, data.reviewFields)
    }
}
