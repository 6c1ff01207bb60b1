/*
 * Builds a study level view by inflating its data-bound layout into itself at construction, then
 * binding the given model so the layout's expressions read from it.
 */
package app.ui.injected

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.childschoolingdetails.viewmodels.StudyLevelViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class StudyLevelView(context: Context, model: StudyLevelViewModel) : ComponentScroll(context, model) {

    init {
        // Inflating with attach set to true makes the layout a child of this view, and the
        // returned binding then receives the model.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                R.layout.csd_study_level, this, true)
        // Data-binding variable id for the view model
        binding.setVariable(307, model)
    }

}
