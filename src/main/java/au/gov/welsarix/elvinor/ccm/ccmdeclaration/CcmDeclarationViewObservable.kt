/*
 * Holds the declaration screen's bindable state. A markdown text observable is filled from the
 * view model's "declarationText" property, and two buttons dispatch named actions to CcmViewModel
 * when tapped. The button labels come from string resources and are set once, at construction.
 */
package au.gov.welsarix.elvinor.ccm.ccmdeclaration

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import core.app.shared.feature.ccm.ColorIds
import core.app.shared.feature.ccm.StringIds
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.modules.widgets.models.DatePickerModel

class CcmDeclarationViewObservable(private val context: Context, private val viewModel: CcmViewModel) : AbstractCcmViewObservable(viewModel) {

    init {
        DatePickerModel(ContextUtils.getColor(context, ColorIds.datePickerColor))
    }

    /**
     * Receives the declaration text through the entry in propertiesToObserve.
     */
    val markDownText : DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()
    private val visibility: MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)

    /**
     * The map gives the label, keeps the button shown and names the action "didAcceptDeclaration".
     * The lambda passes whatever the button supplies on a tap to viewModel.dispatchAction.
     */
    val acceptButton: ActionHandler = ActionHandler().apply {
        update(
            mapOf(
                "label" to context.getString(StringIds.declarationAccept),
                "hidden" to false,
                "onTapped" to "didAcceptDeclaration"
            )
        ) { viewModel.dispatchAction(it) }
    }

    /**
     * Set up like acceptButton but sends "didSelectBack", so the view model, not this class,
     * decides what happens on back.
     */
    val backButton: ActionHandler = ActionHandler().apply {
        update(
            mapOf(
                "label" to context.getString(StringIds.declarationBack),
                "hidden" to false,
                "onTapped" to "didSelectBack"
            )
        ) { viewModel.dispatchAction(it) }
    }

    /**
     * The getter builds a new list on each access. Its single entry links the "declarationText"
     * property to markDownText.
     */
    override val propertiesToObserve: List<String> get() = listOf(viewObserveMarkDownTextDispatchAction("declarationText", markDownText, context))
}
