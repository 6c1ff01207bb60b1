package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.core.base.studydetails.res.BindingVariables
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.BrileTixViewObservable

/**
 * Binding of the views of layout/sd_fragment_address_rapid_search (see [SdBinding]): next
 * (binding_1), the search field (binding_2), the call to action (binding_3) and the caption
 * (binding_4).
 */
class SdFragmentAddressRapidSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == BindingVariables.callToAction) {
            text(3, variable as CharSequence?)
            return true
        }
        return super.setVariable(variableId, variable)
    }

    override fun bind(data: Any) {
        if (data !is BrileTixViewObservable) return
        button(1, data.searchState)
        field(2, data.searchTextInput)
        label(4, data.captionText)
    }
}
