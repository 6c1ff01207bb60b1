package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import app.core.base.studydetails.databinding.SdActivityBinding

/** Binding of layout/sd_activity: the activity's binding, as its module's mapper names it. */
class SdActivityBindingImpl(component: DataBindingComponent?, root: View) : SdActivityBinding(component, root)
