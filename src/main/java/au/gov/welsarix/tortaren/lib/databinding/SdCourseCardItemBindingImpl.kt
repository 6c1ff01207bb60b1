package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.shared.core.data.models.Course

/** Binding of the views of layout/sd_course_card_item (see [SdBinding]); a tap on the card dispatches its action. */
class SdCourseCardItemBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 3) {

    override fun bind(data: Any) {
        if (data !is Course) return
        text(1, data.values["title"]?.toString())
        text(2, data.values["subtitle"]?.toString())
        root.setOnClickListener { (data.values["onTapped"] as? String)?.let { data.viewModel.dispatchAction(it) } }
    }
}
