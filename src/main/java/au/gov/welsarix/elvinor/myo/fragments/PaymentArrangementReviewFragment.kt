/*
 * Builds the payment arrangement review screen and keeps its review list in step with the view
 * observable. Besides binding the observable to the layout, it finds the LabelTextListView by id.
 * It then registers an observer on reviewItems that pushes every emitted list into that view.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementReviewViewObservable
import au.gov.welsarix.widget.ui.LabelTextListView
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoViewIds as MyoIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class PaymentArrangementReviewFragment : MyoBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementReviewViewObservable(viewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_review, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(MyoBr.viewObservable, viewObservable)

        val rootView = binding.root

        // The list is looked up in the root rather than through the binding, because the binding
        // is held as the generic ViewDataBinding type, which has no typed view fields.
        val reviewListView = rootView.findViewById<LabelTextListView>(MyoIds.payment_arrangement_review_list)
        val summaryItemsListObserver =
            ReviewListObserver(reviewListView)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // items are never written into a discarded list view.
        viewObservable.reviewItems.observe(viewLifecycleOwner, summaryItemsListObserver)

        return rootView
    }
}

/**
 * Adapts the LabelTextListView to an Observer. Each emitted list, including an empty one, is
 * passed whole to setValues.
 */
private class ReviewListObserver constructor(private val view: LabelTextListView) : Observer<List<LabelTextItem>> {

    override fun onChanged(items: List<LabelTextItem>) {
        this.view.setValues(items)
    }
}
