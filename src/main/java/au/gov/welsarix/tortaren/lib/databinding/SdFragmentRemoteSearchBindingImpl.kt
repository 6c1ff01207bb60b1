package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.core.base.studydetails.res.BindingVariables
import au.gov.welsarix.tortaren.viewobservables.AbstractRemoteSearchViewObservable

/**
 * Binding of the views of layout/sd_fragment_remote_search (see [SdBinding]): next (binding_1),
 * the search field (binding_2) and the screen's title (binding_3).
 */
class SdFragmentRemoteSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == BindingVariables.title) {
            text(3, variable as CharSequence?)
            return true
        }
        return super.setVariable(variableId, variable)
    }

    override fun bind(data: Any) {
        if (data !is AbstractRemoteSearchViewObservable) return
        button(1, data.searchState)
        field(2, data.searchTextInput)
    }
}
