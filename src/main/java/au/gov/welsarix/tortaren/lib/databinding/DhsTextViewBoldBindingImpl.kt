package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/dhs_text_view_bold, whose screen binds no view of its own (see [SdBinding]). */
class DhsTextViewBoldBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
