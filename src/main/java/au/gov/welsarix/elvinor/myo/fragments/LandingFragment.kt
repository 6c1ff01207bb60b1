/*
 * Shows the landing screen of the flow by binding a new LandingViewObservable, built from the
 * context and the shared myoViewModel, to its layout. The fragment sees it only as an
 * AbstractBaseObservable, so all screen behaviour lives in the observable and the layout.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.LandingViewObservable
import au.gov.welsarix.jscore.AbstractBaseObservable
import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment

class LandingFragment : MyoFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val viewModel: AbstractBaseObservable = LandingViewObservable(requireContext(), this.myoViewModel)
        // Tied to the view lifecycle, so a fresh observable is made and registered each time the
        // view is recreated.
        viewModel.listenToLifecycle(viewLifecycleOwner)
        val dataBinding= DataBindingUtil.inflate<ViewDataBinding>(inflater,
                MyoLayoutIds.landing,
                container,
                false
                )
        with(dataBinding){
            // Generic ViewDataBinding means the layout must declare a variable named
            // viewObservable for this to bind.
            setVariable(BR.viewObservable,viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
