/*
 * Inflates the CcmLayoutIds.INITIAL layout through data binding, sets no binding variables, ties
 * the binding to the view lifecycle and returns its root view.
 */
package au.gov.welsarix.elvinor.ccm.initial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import core.app.shared.feature.ccm.BaseFragment
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.databinding.InitialBinding

class InitialFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching to the container to the fragment machinery, which adds
        // the returned view itself.
        val binding: InitialBinding = DataBindingUtil.inflate(inflater, CcmLayoutIds.INITIAL, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
