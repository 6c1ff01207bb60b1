/*
 * Builds the declaration screen. On creation it sets up the screen and turns on the options menu.
 * When the view is made, it inflates the bound layout, creates a DeclarationViewObservable that
 * follows the view's lifecycle, and hands it to the layout as the observable variable, so the
 * layout reads its state from there.
 */
package au.gov.elvinor.paidparentalleave.declaration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import shared.app.paidleave.ui.LayoutRes

class DeclarationFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupScreen()
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after the super call removes every item that was put in the menu before this
        // point, so this screen shows no option items.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutRes.declaration, container, false).apply {
            // With the view lifecycle as owner, LiveData bound in the layout updates only while
            // this view exists.
            lifecycleOwner = viewLifecycleOwner
        }

        DeclarationViewObservable(requireViewModel(), requireContext()).also {
            it.observeLifecycle(viewLifecycleOwner)
            binding.setVariable(BindingIds.observable, it)
        }

        return binding.root
    }
}
