/*
 * Shows the claim review screen. onCreateView inflates the layout, creates a ReviewViewObservable
 * that observes the view lifecycle, exposes it to the layout and then watches its info LiveData.
 * Each emitted map is logged and handed to the ReviewInformationView, which rebuilds its content
 * from it. The tap handler it receives forwards the tapped string to viewModel.dispatchAction. No
 * EditText is bound here and no clear-empty callback is passed.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ReviewViewObservable
import au.gov.welsarix.widget.ReviewInformationView
import app.common.core.claims.res.BR as BR2
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ReviewFragment : AbstractClaimsFragment() {
    lateinit var viewObservable: ReviewViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_review, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = ReviewViewObservable(
                activity!!, viewModel
        ).apply {
            observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BR2.viewObservable, viewObservable)
        val view = binding.root.findViewById<ReviewInformationView>(ClaimsViewIds.ues_fragment_review_information_view)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // captured view is not touched afterwards. A null map is still passed to generateView, and
        // the log line then prints null.
        viewObservable.info.observe(
                viewLifecycleOwner,
                object : Observer<Map<String, Any>?> {
                    override fun onChanged(map: Map<String, Any>?) {
                        Logger.tag(logTag).debug("Update for editableReviewInformation:${map?.entries}")
                        view.generateView(
                                map,
                                { onTapped: String -> viewModel.dispatchAction(onTapped) },
                                null
                        )
                    }
                }
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
