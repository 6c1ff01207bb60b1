package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_study_period_detail, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentStudyPeriodDetailBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
