package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingComponent
import au.gov.welsarix.tortaren.viewobservables.add.homeaddress.AddressFieldEntryViewObservable

/**
 * Binding of the views of layout/sd_fragment_address_field_entry (see [SdBinding]): the address
 * lines, town and postcode fields (binding_3 to binding_6) and the state choice (binding_7).
 */
class SdFragmentAddressFieldEntryBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 8) {

    override fun bind(data: Any) {
        if (data !is AddressFieldEntryViewObservable) return
        field(3, data.addressLine1)
        field(4, data.addressLine2)
        field(5, data.townSuburb)
        field(6, data.postcode)
        watch(data.stateSelect)
        view<RadioGroup>(7)?.let { group ->
            group.removeAllViews()
            data.stateSelect.labels.forEachIndexed { i, label ->
                group.addView(RadioButton(group.context).apply {
                    text = label
                    isChecked = i == data.stateSelect.selectedIndex
                    setOnClickListener { data.stateSelect.select(i) }
                })
            }
        }
    }
}
