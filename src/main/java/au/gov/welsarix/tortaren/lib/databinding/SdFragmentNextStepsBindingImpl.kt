package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.NextStepsViewObservable

/** Binding of the views of layout/sd_fragment_next_steps (see [SdBinding]). */
class SdFragmentNextStepsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is NextStepsViewObservable) return
        watch(data.nextStepsText)
        text(1, data.nextStepsText.text)
        button(2, data.finishButton)
    }
}
