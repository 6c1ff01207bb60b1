/*
 * An enrolment view that creates an EnrolmentSummaryViewModel on the activity's main dispatcher
 * and inflates the enrolment summary layout with data binding, attached to itself. It binds the
 * model into the layout and shows the regular sessions as groups in a vertical list.
 */
package app.injection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.SessionGroupAdapter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.EnrolmentSummaryViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class EnrolmentSummaryView(context: CcsEnrolmentActivity) :
    EnrolmentServiceBase<EnrolmentSummaryViewModel>(context, EnrolmentSummaryViewModel(context.mainDispatcher)) {

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.cen_enrolment_summary, this, true)
        // 307 is the generated binding id of the model variable
        binding.setVariable(307, model)
        // The group adapter takes the main dispatcher, and the model is given this same instance
        // to fill.
        val adapter = SessionGroupAdapter(context.mainDispatcher)
        model.setAdapter(adapter)
        // Only the regular sessions list is wired here; any other list in the layout is left to
        // the binding.
        val rv = binding.root.findViewById<RecyclerView>(R.id.rv_regular_sessions)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = adapter
    }
}
