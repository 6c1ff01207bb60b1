/*
 * An enrolment view that creates a ReasonViewModel on the activity's main dispatcher. It inflates
 * the reason layout with data binding, attached to itself, and binds the model into that layout;
 * it sets up no list or adapter.
 */
package app.injection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.ReasonViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class ReasonView(context: CcsEnrolmentActivity) :
    EnrolmentDialogBase<ReasonViewModel>(context, ReasonViewModel(context.mainDispatcher)) {

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.cen_reason, this, true)
        // 307 is the generated binding id of the model variable
        binding.setVariable(307, model)
    }
}
