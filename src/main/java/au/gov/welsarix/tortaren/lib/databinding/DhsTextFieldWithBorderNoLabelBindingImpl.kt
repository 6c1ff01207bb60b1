package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/dhs_text_field_with_border_no_label, whose screen binds no view of its own (see [SdBinding]). */
class DhsTextFieldWithBorderNoLabelBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
