/*
 * An enrolment view that hands its base class a new ChildSelectionViewModel running on the
 * activity's main dispatcher. It inflates the child selection layout into itself and shows the
 * children as a vertical list.
 */
package app.injection

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.CcsEnrolmentActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.adapters.ChildSelectionAdapter
import au.gov.welsarix.elvinor.expressplus.services.sellanor.enrolment.viewmodels.ChildSelectionViewModel
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class ChildSelectionView(context: CcsEnrolmentActivity) :
    EnrolmentActivityBase<ChildSelectionViewModel>(context, ChildSelectionViewModel(context.mainDispatcher)) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cen_child_selection, this, true)
        val adapter = ChildSelectionAdapter()
        // The model receives the same adapter instance that the RecyclerView shows, so whatever
        // the model pushes into it appears in the list.
        model.setAdapter(adapter)
        val rv = view.findViewById<RecyclerView>(R.id.rv_children)
        rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = adapter
    }
}
