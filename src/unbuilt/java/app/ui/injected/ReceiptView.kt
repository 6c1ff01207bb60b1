/*
 * Builds a receipt view by inflating its data-bound layout into itself at construction, then
 * binding the given model so the layout can read from it.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.ReceiptViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class ReceiptView(context: Context, model: ReceiptViewModel) : ComponentGroup(context, model) {

    init {
        // The layout is attached as a child of this view, and the model is set on the binding only
        // after inflation has produced it.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.csd_receipt, this, true)
        // Data-binding variable id for the view model
        binding.setVariable(307, model)
    }
}
