package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import lib.core.common.ui.widgets.IndexListOptionState

abstract class OptionListQuestionViewObservable (
        viewModel: JsEngineViewModel) : PaymentArrangementNextCancelObservable(viewModel) {

    /**
     * Exposed to data binding; every subclass shares this single option-list state.
     */
    @Bindable
    val optionList: IndexListOptionState = IndexListOptionState()

}
