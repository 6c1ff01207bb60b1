package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_view_question_text, whose screen binds no view of its own (see [SdBinding]). */
class SdViewQuestionTextBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
