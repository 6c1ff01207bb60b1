package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_view_question_text (see [SdBinding]): the paragraph it is given as its item (binding_1). */
class SdViewQuestionTextBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 2) {

    override fun bind(data: Any) {
        if (data is CharSequence) text(1, data)
    }
}
