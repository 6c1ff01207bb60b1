package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.common.CampusSelectionViewObservable

/** Binding of the views of layout/sd_fragment_campus_selection_detail (see [SdBinding]). */
class SdFragmentCampusSelectionDetailBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 5) {

    override fun bind(data: Any) {
        if (data !is CampusSelectionViewObservable) return
        watch(data.optionSelect)
        view<RadioGroup>(3)?.let { group ->
            group.removeAllViews()
            data.optionSelect.getOptions().forEachIndexed { i, option ->
                group.addView(RadioButton(group.context).apply {
                    text = option.label
                    isChecked = option.selected
                    setOnClickListener { data.optionSelect.onIndexChanged(i) }
                })
            }
        }
        field(4, data.otherCodeTextInput)
    }
}
