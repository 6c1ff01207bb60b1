package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_study_level_search_info, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentStudyLevelSearchInfoBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
