package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of layout/sd_fragment_yal_jsk_lic_claim, whose screen binds no view of its own (see [SdBinding]). */
class SdFragmentYalJskLicClaimBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
