/*
 * Inflates the no-enrolments layout with data binding and turns its next and cancel button clicks
 * into observables for a NoEnrolmentsViewObservable, which is then set on the binding. Registering
 * the observable with viewLifecycleOwner lets its resume and pause hooks follow the view rather
 * than the fragment.
 */
package au.gov.welsarix.lib.sellanor.addchild.noenrolments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.shared.common.childcare.subsidy.LayoutIds
import app.shared.common.childcare.subsidy.ViewIds
import app.shared.common.childcare.subsidy.databinding.NoEnrolmentsFragmentBinding
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import com.jakewharton.rxbinding2.view.RxView

class NoEnrolmentsFragment : AddChildFragment() {

  lateinit var viewObservable: NoEnrolmentsViewObservable

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val dataBinding: NoEnrolmentsFragmentBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_no_enrolments, container, false)
    dataBinding.lifecycleOwner = viewLifecycleOwner
    val rootView = dataBinding.root
    // viewObservable is assigned only when a context exists; otherwise it stays uninitialised, and
    // reading it throws UninitializedPropertyAccessException.
    context?.let {
      viewObservable = NoEnrolmentsViewObservable(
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
