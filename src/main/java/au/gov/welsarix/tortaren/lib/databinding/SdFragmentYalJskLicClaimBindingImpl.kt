package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of the views of layout/sd_fragment_yal_jsk_lic_claim (see [SdBinding]). */
class SdFragmentYalJskLicClaimBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4)
