/*
 * Inflates the update-withholding layout into this view and binds its model. It also connects the
 * percent EditText to the model's newPercent. Each js method name and value reported for that
 * field is dispatched to ActionDispatcher under "dhs-ccs-withholdings".
 */
package au.gov.welsarix.lib.sellanor.withholdings.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.lib.withholdings.BindingIds
import app.core.shared.lib.withholdings.LayoutIds
import app.core.shared.lib.withholdings.ViewIds
import app.core.shared.lib.withholdings.base.ActionDispatcher
import app.core.shared.lib.withholdings.base.views.BaseView
import au.gov.welsarix.lib.sellanor.withholdings.CcsWithholdingsActivity
import au.gov.welsarix.lib.sellanor.withholdings.viewmodels.UpdateWithholdingViewModel

/**
 * A view for updating the percentage rate of a withholding.
 */
@SuppressLint("ViewConstructor")
class UpdateWithholdingView(context: CcsWithholdingsActivity) :
        BaseView<UpdateWithholdingViewModel>(context, UpdateWithholdingViewModel(context)) {

    init {
        // With attachToParent set to true, the inflated layout becomes a child of this view.
        val binder: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.update_withholding, this, true)
        binder.setVariable(BindingIds.viewModel, model)
        // The found view is cast to EditText, so a missing id or a view of another type throws
        // here.
        model.newPercent.bindEditText(binder.root.findViewById<View>(ViewIds.scu_wh_acTxt_PercentUpdate) as EditText) { jsMethod, newValue ->
            ActionDispatcher.getInstance().dispatchAction("dhs-ccs-withholdings", jsMethod, newValue)
        }
    }
}
