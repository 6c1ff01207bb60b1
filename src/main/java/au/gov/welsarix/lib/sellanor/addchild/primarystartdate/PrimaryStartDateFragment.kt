/*
 * Inflates the primary-start-date layout with data binding, builds a
 * PrimaryStartDateViewObservable from the shared view model and the next and cancel click streams,
 * and sets it on the binding. Tying it to viewLifecycleOwner makes its button subscriptions start
 * and stop with the view's resume and pause.
 */
package au.gov.welsarix.lib.sellanor.addchild.primarystartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.shared.common.childcare.subsidy.LayoutIds
import app.shared.common.childcare.subsidy.ViewIds
import app.shared.common.childcare.subsidy.databinding.PrimaryStartDateFragmentBinding
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import com.jakewharton.rxbinding2.view.RxView

class PrimaryStartDateFragment : AddChildFragment() {

  lateinit var viewObservable: PrimaryStartDateViewObservable;

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val dataBinding: PrimaryStartDateFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_primary_start_date, container, false)
    dataBinding.lifecycleOwner = viewLifecycleOwner
    val rootView = dataBinding.root
    // Without a context the observable is never created, so the lateinit property stays unset.
    context?.let {
      viewObservable = PrimaryStartDateViewObservable(
        it,
        getViewModel(),
        RxView.clicks(rootView.findViewById(ViewIds.btn_next)),
        RxView.clicks(rootView.findViewById(ViewIds.btn_cancel))
      )
      viewObservable.addLifecycleObserver(viewLifecycleOwner)
      dataBinding.setViewObservable(viewObservable)
    }
    return rootView
  }
}
