package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.AbstractSearchInfoViewObservable

/** Binding of the views of layout/sd_fragment_study_level_search_info (see [SdBinding]): the information text (binding_3). */
class SdFragmentStudyLevelSearchInfoBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is AbstractSearchInfoViewObservable) return
        watch(data.informationText)
        text(3, data.informationText.text)
    }
}
