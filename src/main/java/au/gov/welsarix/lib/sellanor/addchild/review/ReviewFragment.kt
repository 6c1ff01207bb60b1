/*
 * Inflates the add-child review screen with data binding and connects it to a
 * ReviewViewObservable. That observable is built from the shared view model, the review
 * information widget and click streams for the next and cancel buttons. It is tied to the
 * fragment's view lifecycle, and the binding receives the same instance.
 */
package au.gov.welsarix.lib.sellanor.addchild.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.lib.childcare.addchild.databinding.FragmentChildcaresubsidyAddchildReviewBinding
import com.jakewharton.rxbinding2.view.RxView

internal class ReviewFragment : AddChildFragment() {
    lateinit var viewObservable: ReviewViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentChildcaresubsidyAddchildReviewBinding>(inflater, R.layout.fragment_sellanor_addchild_review, container, false)
        // Using the view lifecycle rather than the fragment's own lets bound observers stop when
        // the view is destroyed, even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        // The views are looked up in the freshly inflated root, so these ids must exist in this
        // layout.
        viewObservable = ReviewViewObservable(viewModel, view.findViewById(R.id.subsidy_add_child_review_information_view), RxView.clicks(view.findViewById(R.id.btn_next)), RxView.clicks(view.findViewById(R.id.btn_cancel)))
                .also { it.addLifecycleObserver(viewLifecycleOwner) }
        binding.viewObservable = viewObservable
        return view
    }
}
