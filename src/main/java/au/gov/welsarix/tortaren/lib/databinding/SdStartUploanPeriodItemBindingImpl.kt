package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_start_uploan_period_item, whose screen binds no view of its own (see [SdBinding]). */
class SdStartUploanPeriodItemBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
