/*
 * Shows the declaration step by binding a view observable, built from the context and
 * myoViewModel, into its layout. The fragment also opts into the options menu. Each time the menu
 * is prepared, the done, help and share items are hidden while this screen is shown.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementDeclarationViewObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class PaymentArrangementDeclarationFragment : BaseMyoFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onPrepareOptionsMenu below is never called for this fragment, and
        // those menu items would stay visible.
        setHasOptionsMenu(true)
        onFragmentCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementDeclarationViewObservable(requireContext(), myoViewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_declaration, container, false)
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * findItem returns null for an id that is not in the menu, and setting isVisible on that null
     * throws. All three items must therefore be in the menu before this runs.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(MyoViewIds.myo_done).isVisible = false
        menu.findItem(MyoViewIds.myo_help).isVisible = false
        menu.findItem(MyoViewIds.myo_share).isVisible = false
    }
}
