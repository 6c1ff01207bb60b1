/*
 * Gives subclasses two bindable button models, primary and secondary. Both are created once per
 * instance and stay empty until a subclass fills them from observed values.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

abstract class DhsPrimarySecondaryButtonObservable(viewModel: JsEngineViewModel) :
    AbstractUploadDocumentViewObservable(viewModel) {

    @Bindable
    val primaryButton = ActionHandler()

    @Bindable
    val secondaryButton = ActionHandler()
}
