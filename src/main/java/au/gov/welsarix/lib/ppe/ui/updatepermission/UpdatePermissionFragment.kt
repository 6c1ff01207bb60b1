/*
 * Shows the update-permission screen as a RecyclerView that draws the adapter owned by an
 * UpdatePermissionViewObservable. The observable is created in onCreate, the view is inflated and
 * the list is looked up in onCreateView, and the adapter is attached in onViewCreated.
 */
package au.gov.welsarix.lib.ppe.ui.updatepermission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.app.base.lib.ppe.R
import app.shared.core.lib.ppe.ui.PpeBaseFragment

internal class UpdatePermissionFragment : PpeBaseFragment() {
  private lateinit var recyclerView: RecyclerView
  private lateinit var viewObservable: UpdatePermissionViewObservable

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(false)
    viewObservable = UpdatePermissionViewObservable(requireContext(), getPpeViewModel()).apply {
      listenToLifecycle(this@UpdatePermissionFragment)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_update_permission, container, false).apply {
      recyclerView = findViewById(R.id.recyclerView)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Both lateinit fields are read here, so this must stay after onCreate and onCreateView;
    // reading either field earlier throws.
    recyclerView.adapter = viewObservable.adapter
  }
}
