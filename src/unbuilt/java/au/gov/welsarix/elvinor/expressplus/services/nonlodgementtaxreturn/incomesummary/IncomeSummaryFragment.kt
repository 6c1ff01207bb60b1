/*
 * Hosts the income summary screen by creating a view observable tied to the fragment's view
 * lifecycle, inflating the data-bound layout and handing that observable to the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.incomesummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.IncomeSummaryBinding
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R

class IncomeSummaryFragment : AbstractNonLodgementTaxReturnFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val vo = IncomeSummaryViewObservable(requireContext(), getViewModel(), viewLifecycleOwner)
        vo.listenToLifecycle(viewLifecycleOwner)

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val l: IncomeSummaryBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_nltr_income_summary, container, false
        )
        // Without a lifecycle owner the binding does not observe LiveData, so the layout would
        // never see updates from the observable.
        l.lifecycleOwner = viewLifecycleOwner
        l.viewObservable = vo
        return l.root
    }
}
