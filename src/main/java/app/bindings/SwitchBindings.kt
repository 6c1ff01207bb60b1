/*
 * Data-binding adapter that copies a SwitchMaterial's checked state into the bound TaskStatusModel
 * whenever the switch toggles.
 */
package app.bindings

import androidx.databinding.BindingAdapter
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.TaskStatusModel
import com.google.android.material.switchmaterial.SwitchMaterial

object SwitchBindings {
    @JvmStatic
    @BindingAdapter("radioCheckedListener")
    fun bindCheckedListener(
        switchMaterial: SwitchMaterial,
        model: TaskStatusModel?
    ) {
        // Replaces any earlier checked listener; with a null model the toggle is ignored.
        switchMaterial.setOnCheckedChangeListener { buttonView, isChecked ->
            model?.checked = isChecked

        }
    }


}
