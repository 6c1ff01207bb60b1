/*
 * Builds a details screen view by inflating its data-bound layout into itself at construction,
 * then giving the model to the binding so the layout's expressions read from it.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.DetailsViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class DetailsView(context: Context, model: DetailsViewModel) : ComponentView(context, model) {

    private val detailsViewModel = model

    init {
        // Passing this view as parent with attach set to true adds the inflated layout as a child
        // here, and the returned binding then receives the model.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.csd_details, this, true)
        // Data-binding variable id for the view model
        binding.setVariable(307, model)
    }

}
