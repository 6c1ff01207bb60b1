package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.shared.core.data.models.ListItemWithTitle

/** Binding of layout/sd_view_course_details (see [SdBinding]): the course card's title (binding_1); its lines are set by the adapter. */
class SdViewCourseDetailsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 2) {

    override fun bind(data: Any) {
        if (data is ListItemWithTitle) text(1, data.values["title"]?.toString())
    }
}
