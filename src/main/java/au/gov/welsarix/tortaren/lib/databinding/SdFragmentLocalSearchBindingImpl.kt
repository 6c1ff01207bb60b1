package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.core.base.studydetails.res.BindingVariables
import au.gov.welsarix.tortaren.viewobservables.AbstractLocalSearchViewObservable

/**
 * Binding of the views of layout/sd_fragment_local_search (see [SdBinding]): next (binding_1), the
 * screen's title (binding_3) and the chosen option's label (binding_4).
 */
class SdFragmentLocalSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == BindingVariables.title) {
            text(3, variable as CharSequence?)
            return true
        }
        return super.setVariable(variableId, variable)
    }

    override fun bind(data: Any) {
        if (data !is AbstractLocalSearchViewObservable) return
        button(1, data.searchState)
        label(4, data.labelState)
    }
}
