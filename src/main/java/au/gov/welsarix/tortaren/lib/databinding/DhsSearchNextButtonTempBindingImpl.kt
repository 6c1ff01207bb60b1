package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/dhs_search_next_button_temp, whose screen binds no view of its own (see [SdBinding]). */
class DhsSearchNextButtonTempBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
