package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/dhs_text_list_bold_items, whose screen binds no view of its own (see [SdBinding]). */
class DhsTextListBoldItemsBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
