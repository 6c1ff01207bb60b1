package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of the views of layout/sd_fragment_review_information_provided (see [SdBinding]). */
class SdFragmentReviewInformationProvidedBindingImpl(component: DataBindingComponent?, root: View) : SdBinding(component, root, 1)
