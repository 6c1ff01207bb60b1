package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.DeclarationViewObservable

/** Binding of the views of layout/sd_fragment_declaration (see [SdBinding]). */
class SdFragmentDeclarationBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4) {

    override fun bind(data: Any) {
        if (data !is DeclarationViewObservable) return
        watch(data.markdownText)
        text(3, data.markdownText.text)
    }
}
