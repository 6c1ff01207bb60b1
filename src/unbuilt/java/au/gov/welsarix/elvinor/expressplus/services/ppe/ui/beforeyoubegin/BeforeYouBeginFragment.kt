/*
 * Builds the before-you-begin screen. It creates a BeforeYouBeginObservable over the fragment's
 * viewModel, ties it to the view lifecycle, and binds it into the inflated layout, which reads the
 * text and next-button state from it.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.beforeyoubegin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BeforeYouBeginBinding
import au.gov.welsarix.centrelinkexpressplus.R
import w7.PpeBaseFragment

class BeforeYouBeginFragment : PpeBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val observable = BeforeYouBeginObservable(viewModel).apply {
            listenToLifecycle(viewLifecycleOwner)
        }

        val binding: BeforeYouBeginBinding = DataBindingUtil.inflate(
                inflater, R.layout.ppe_fragment_before_you_begin, container, false)

        binding.observable = observable
        // Setting the lifecycle owner lets the layout observe LiveData such as beforeYouBeginText
        // and refresh when it changes.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
