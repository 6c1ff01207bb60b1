package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_remote_search, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentRemoteSearchBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
