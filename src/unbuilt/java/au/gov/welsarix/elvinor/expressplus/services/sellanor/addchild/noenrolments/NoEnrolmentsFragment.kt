/*
 * Inflates the no-enrolments screen through data binding and connects it to a
 * NoEnrolmentsViewObservable. That observable is built from the shared add-child view model and
 * the Next and Cancel click streams, and is bound to the view lifecycle before the layout receives
 * it.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.noenrolments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.NoEnrolmentsBinding
import rxview.clicks

class NoEnrolmentsFragment : SellaNorAddChildAbstractFragment() {
  lateinit var viewObservable: NoEnrolmentsViewObservable

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val binding: NoEnrolmentsBinding =
      DataBindingUtil.inflate(inflater, R.layout.ccs_add_child_fragment_no_enrolments, container, false)

    binding.lifecycleOwner = viewLifecycleOwner

    // Without a context, viewObservable stays uninitialised and the layout gets no observable.
    context?.let {
      viewObservable = NoEnrolmentsViewObservable(it, getViewModel(), binding.btnNext.clicks(), binding.btnCancel.clicks())
      viewObservable.bindToLifecycle(viewLifecycleOwner)
      binding.setViewObservable(viewObservable)
    }

    return binding.root
  }
}
