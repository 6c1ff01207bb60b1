package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_address_rapid_search, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentAddressRapidSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
