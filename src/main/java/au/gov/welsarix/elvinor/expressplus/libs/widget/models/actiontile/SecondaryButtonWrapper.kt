/*
 * Shows a secondary button as action tile content by inflating dhs_bt_button_secondary and binding
 * a ButtonModel to it. updateButton passes new field values and a listener to the same ButtonModel
 * instance that createView binds.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.centrelinkexpressplus.R

class SecondaryButtonWrapper private constructor(
    val button: ButtonModel,
    private val layoutMarginStart: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginTop: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginEnd: DhsMarginWrapper.MarginBuilder,
    private val layoutMarginBottom: DhsMarginWrapper.MarginBuilder
) : ActionTileContent {

    override fun createView(context: Context, lifecycleOwner: LifecycleOwner): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dhs_bt_button_secondary,
            null,
            false
        )

        // data binding variable id of the bound model
        binding.setVariable(307, button)
        // Setting the lifecycle owner lets the binding observe LiveData expressions in the layout.
        binding.lifecycleOwner = lifecycleOwner

        return binding.root
    }

    /**
     * Delegates to ButtonModel.update, passing a null map on unchanged.
     */
    fun updateButton(buttonFieldJs: Map<String, Any>?, listener: (String) -> Unit) {
        button.update(buttonFieldJs, listener)
    }


    /**
     * The built wrapper gets a ButtonModel from its no-argument constructor, changed later only
     * through updateButton. It also gets four margin builders at their defaults, which resolve to
     * 0 px.
     */
    class SecondaryButtonBuilder(private val indexKey: String) {
        private var button: ButtonModel = ButtonModel()
        private val marginStart: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginTop: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginEnd: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()
        private var marginBottom: DhsMarginWrapper.MarginBuilder =
            DhsMarginWrapper.MarginBuilder()

        fun build(): SecondaryButtonWrapper {
            return SecondaryButtonWrapper(button, marginStart, marginTop, marginEnd, marginBottom)
        }

    }
}
