package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_select_periods, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentSelectPeriodsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
