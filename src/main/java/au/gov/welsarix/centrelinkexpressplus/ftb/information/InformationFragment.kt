/*
 * Builds the information screen. It inflates its layout, binds an InformationViewObservable made
 * from the shared view model and this fragment's context, and ties its observation to the view
 * lifecycle. The text and the buttons all come from the observable, so the fragment itself holds
 * no screen logic.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb.information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.centrelinkexpressplus.R

import shared.core.common.ui.fragment.BaseFtbFragment

class InformationFragment : BaseFtbFragment() {

    private lateinit var viewObservable: InformationViewObservable
    private var viewCache: HashMap<Any, Any>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_ftb_infomation, container, false)
        // Lets LiveData in the layout update the views only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // requireContext throws if called while detached; the observable keeps this context to
        // render markdown and start activities.
        this.viewObservable =
            InformationViewObservable(
                getViewModel(),
                requireContext()
            )
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // 366 is the data binding variable id of the bound view model
        binding.setVariable(366, viewObservable)

        return binding.root
    }


    override fun clearViewCache() {
        viewCache?.clear()
    }


    /**
     * Runs the base teardown first, then clears the view cache.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
