package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_address_field_entry, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentAddressFieldEntryBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
