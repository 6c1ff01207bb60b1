/*
 * Builds the back pay list screen. It makes a BackPayDetailsViewObservable from the shared view
 * model, ties it to the view's lifecycle, inflates the layout and hands the observable's adapter
 * to the recycler view.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.backpaydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class BackPayDetailsFragment : AbstractMiraVikIncomeFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentViewObservable =
                BackPayDetailsViewObservable(viewModel, requireContext()).also {
                    // Registering with viewLifecycleOwner ties observation to this view instance,
                    // so a recreated view gets its own observable.
                    it.registerLifecycleObserver(this.viewLifecycleOwner)
                }

        val view: View = inflater.inflate(LayoutIds.fragment_back_pay_details, container, false)

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recycler_view)
        // The adapter belongs to the observable, so the items its observer builds show up in this
        // list.
        recyclerView.adapter = fragmentViewObservable.adapter

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
