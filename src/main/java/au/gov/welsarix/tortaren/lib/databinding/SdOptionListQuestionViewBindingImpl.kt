package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_option_list_question_view, whose screen binds no view of its own (see [SdBinding]). */
class SdOptionListQuestionViewBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
