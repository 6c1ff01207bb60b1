package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of the views of layout/sd_fragment_ssl_terms_and_condition (see [SdBinding]). */
class SdFragmentSslTermsAndConditionBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 4)
