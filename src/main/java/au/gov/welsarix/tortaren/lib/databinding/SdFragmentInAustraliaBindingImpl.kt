package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of the views of layout/sd_fragment_in_australia (see [SdBinding]). */
class SdFragmentInAustraliaBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4)
