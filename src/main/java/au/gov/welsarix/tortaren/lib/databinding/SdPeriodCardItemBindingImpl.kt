package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.shared.core.data.models.Period

/** Binding of the views of layout/sd_period_card_item (see [SdBinding]). */
class SdPeriodCardItemBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 2) {

    override fun bind(data: Any) {
        if (data !is Period) return
        text(1, data.values["label"]?.toString())
    }
}
