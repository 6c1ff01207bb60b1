/*
 * Base for upload-document screens that need a pair of buttons: it adds a primary and a secondary
 * ButtonModel, both exposed to data binding, on top of AbstractUploadDocumentViewObservable.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractUploadDocumentViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

abstract class DhsPrimarySecondaryButtonObservable(viewModel: JsEngineViewModel) :
    AbstractUploadDocumentViewObservable(viewModel) {
    @Bindable
    val primaryButton = ButtonModel()

    @Bindable
    val secondaryButton = ButtonModel()
}
