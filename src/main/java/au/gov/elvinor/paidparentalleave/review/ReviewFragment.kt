/*
 * Inflates the review layout with data binding and builds a ReviewViewObservable over the shared
 * view model. Each new review map it publishes is passed to the ReviewInformationView to rebuild.
 * Taps inside that view go back to the view model through dispatchAction.
 */
package au.gov.elvinor.paidparentalleave.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.widget.ReviewInformationView
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import shared.app.paidleave.ui.IdRes
import shared.app.paidleave.ui.LayoutRes
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class ReviewFragment : BaseFragment() {

    companion object {
        val classTag = ReviewFragment::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the fragment system adds the returned view
        // itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutRes.review,
            container,
            false
        ).apply {
            // Lets LiveData expressions in the layout update only while the fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner
        }
        val root = binding.root
        val observable = ReviewViewObservable(viewModel)
        observable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingIds.observable, observable)
        val view = binding.root.findViewById<ReviewInformationView>(IdRes.reviewInformation)

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // rebuilt view does not stack observers.
        observable.reviewInfo.observe(viewLifecycleOwner, Observer {
            Logger.withTag(classTag).log("Update for editableReviewInformation:" + it)
            // The second argument is the tap callback, which forwards the value tapped to the view
            // model.
            view.generateView(it, { onTapped ->
                viewModel.dispatchAction(onTapped)

            })
        })

        return root
    }
}
