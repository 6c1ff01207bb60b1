/*
 * Builds a next steps view by inflating its data-bound layout into itself at construction, then
 * binding the given model so the layout can read from it.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.NextStepsViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class NextStepsView(context: Context, model: NextStepsViewModel) : ComponentFrame(context, model) {

    init {
        // With this view as parent and attach set to true, the layout becomes a child of this
        // view, and the returned binding receives the model.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
                R.layout.csd_next_steps, this, true)
        // Data-binding variable id for the view model
        binding.setVariable(307, model)
    }
}
