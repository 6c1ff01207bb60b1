package app.shared.core.lib.ppe.ui.buttons

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.jscore.JsEngineViewModel

/**
 * A button of a PPE screen driven by the script's button map ("label", "hidden", "onTapped"):
 * a tap dispatches the map's action to the flow.
 */
class ButtonViewObservable(private val viewModel: JsEngineViewModel) : BaseObservable() {

    private val button = ButtonModel()

    fun update(data: Map<String, Any?>) {
        button.update(data) { viewModel.dispatchAction(it) }
        notifyChange()
    }

    fun onClick() = button.onClick()

    @Bindable
    fun getLabel(): String = button.getLabel()

    @Bindable
    fun getVisibility(): Int = button.getVisibility()
}
