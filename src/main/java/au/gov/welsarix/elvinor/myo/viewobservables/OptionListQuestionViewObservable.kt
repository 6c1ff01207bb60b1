/*
 * Abstract base for question screens that adds one option list to
 * PaymentArrangementNextCancelObservable.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

abstract class OptionListQuestionViewObservable (
        viewModel: JsEngineViewModel) : PaymentArrangementNextCancelObservable(viewModel) {

    @Bindable
    val optionList: IndexListOptionState = IndexListOptionState()

}
