/*
 * An enrolment view that creates a SummaryViewModel on the activity's main dispatcher and inflates
 * the summary layout with data binding, attached to itself. It binds the model into the layout and
 * shows the enrolments in a vertical list, with no divider decoration.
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
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.SummaryAdapter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.SummaryViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class SummaryView2(context: CcsEnrolmentActivity) :
    EnrolmentViewBase<SummaryViewModel>(context, SummaryViewModel(context.mainDispatcher)) {

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.cen_summary, this, true)
        // 307 is the generated binding id of the model variable
        binding.setVariable(307, model)
        // Unlike the session adapters, this one takes no dispatcher; the model receives this same
        // instance to fill.
        val adapter = SummaryAdapter()
        model.setAdapter(adapter)
        // Looked up under the binding root, which holds the inflated layout, so the list must have
        // the rv_enrolments id in cen_summary.
        val rv = binding.root.findViewById<RecyclerView>(R.id.rv_enrolments)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = adapter
    }
}
