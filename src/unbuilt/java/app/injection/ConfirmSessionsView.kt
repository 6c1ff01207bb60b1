/*
 * An enrolment view that creates a ConfirmSessionsViewModel on the activity's main dispatcher and
 * inflates the confirm sessions layout with data binding, attached to itself. It binds the model
 * into that layout and lists the sessions vertically, with gray dividers.
 */
package app.injection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.SessionAdapter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.ConfirmSessionsViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class ConfirmSessionsView(context: CcsEnrolmentActivity) :
    EnrolmentFragmentBase<ConfirmSessionsViewModel>(context, ConfirmSessionsViewModel(context.mainDispatcher)) {

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.cen_confirm_sessions, this, true)
        // 307 is the generated binding id of the model variable
        binding.setVariable(307, model)
        // The adapter gets the same main dispatcher as the model, and the model is handed this
        // instance so both work on one list.
        val adapter = SessionAdapter(context.mainDispatcher)
        model.setAdapter(adapter)
        // The binding root is the inflated layout, so the list is looked up there rather than
        // through the binding's generated fields.
        val rv = binding.root.findViewById<RecyclerView>(R.id.rv_sessions)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = adapter
        // Separates rows with gray dividers, which the child selection and summary lists do not
        // add.
        rv.addItemDecoration(GrayDividerDecoration(context))
    }
}
