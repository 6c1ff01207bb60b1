package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_yal_jsk_part_time_study_date, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentYalJskPartTimeStudyDateBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
