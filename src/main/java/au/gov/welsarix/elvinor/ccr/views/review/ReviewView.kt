/*
 * Inflates the review layout into this view through data binding and pushes each new review model
 * into that binding. The presenter is stored and set on the binding during layout, and
 * createObservables registers one review callback built with this view as its listener. layout
 * must run before viewModelChanged, because binding is lateinit and reading it earlier throws.
 */
package au.gov.welsarix.elvinor.ccr.views.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.ccr.R
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.AbstractCcrCallback
import au.gov.welsarix.elvinor.ccr.bridge.callbacks.ReviewCallback
import au.gov.welsarix.elvinor.ccr.databinding.CcrReviewViewBinding
import au.gov.welsarix.elvinor.ccr.views.AbstractCcrView
import java.util.ArrayList

/**
 * View for the review screen.
 */
class ReviewView : AbstractCcrView, ReviewContract.View, AbstractCcrCallback.Listener<ReviewViewModel> {

    private lateinit var binding: CcrReviewViewBinding
    private lateinit var presenter: ReviewContract.Presenter

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun createObservables() {
        // The list is sized for its single observer, the callback that reports review models back
        // to this view.
        observers = ArrayList(1)
        observers.add(ReviewCallback(this))
    }

    override fun layout(presenter: ReviewContract.Presenter) {
        matchParentSize()

        // Passing true attaches the inflated layout to this view as its child; the presenter is
        // then set on the binding so layout expressions can reach it.
        binding = DataBindingUtil.inflate<CcrReviewViewBinding>(LayoutInflater.from(context),
                R.layout.ccr_review_view, this, true)
        this.presenter = presenter
        binding.setPresenter(this.presenter)
    }

    override fun viewModelChanged(viewModel: ReviewViewModel) {
        binding.setModel(viewModel)
    }
}
