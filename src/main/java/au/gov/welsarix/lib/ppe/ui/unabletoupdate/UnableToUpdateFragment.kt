/*
 * Shows the unable-to-update screen by binding the fragment_unable_to_update layout to an
 * UnableToUpdateViewObservable.
 */
package au.gov.welsarix.lib.ppe.ui.unabletoupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.ppe.BR
import common.app.base.lib.ppe.R
import app.shared.core.lib.ppe.ui.PpeBaseFragment

internal class UnableToUpdateFragment : PpeBaseFragment() {
  private lateinit var viewObservable: UnableToUpdateViewObservable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(false)
    // Built in onCreate, which the Fragment lifecycle runs before onCreateView, so the lateinit
    // field is set before the binding reads it; this fragment is passed to listenToLifecycle.
    viewObservable = UnableToUpdateViewObservable(requireContext(), getPpeViewModel()).apply {
      listenToLifecycle(this@UnableToUpdateFragment)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager attaches the returned root view itself;
    // setVariable fills the layout's viewObservable variable.
    return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_unable_to_update, container, false).apply {
      setVariable(BR.viewObservable, viewObservable)
    }.root
  }
}
