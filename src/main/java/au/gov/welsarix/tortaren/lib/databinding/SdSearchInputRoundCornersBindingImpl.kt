package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_search_input_round_corners, whose screen binds no view of its own (see [SdBinding]). */
class SdSearchInputRoundCornersBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
