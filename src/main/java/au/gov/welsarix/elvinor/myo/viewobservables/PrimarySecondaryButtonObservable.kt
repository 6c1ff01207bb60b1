/*
 * Base class that adds two bindable button models; for example, the review screen fills
 * primaryButton from submit and secondaryButton from cancel.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.JsEngineViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

abstract class PrimarySecondaryButtonObservable(viewModel: JsEngineViewModel):
    AbstractMyoViewObservable(viewModel) {

    @Bindable
    val primaryButton = ActionHandler()

    @Bindable
    val secondaryButton = ActionHandler()
}
