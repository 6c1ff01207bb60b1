package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_local_search, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentLocalSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
