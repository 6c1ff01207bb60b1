/*
 * Frame layout that shows the review screen. createObservables registers one ReviewCallback that
 * is built with this layout as its result target. layout inflates the data-bound view into this
 * frame and gives the binding the presenter. onResult then pushes each delivered ReviewViewModel
 * into that binding. layout must run before onResult, because binding is lateinit and reading it
 * unset throws.
 */
package app.galtetor.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel
import au.gov.welsarix.elvinor.prao.views.review.ReviewContract
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ReviewBinding6
import app.form.list.ObservableFrameLayout
import aldador.BaseScriptCallback
import aldador.ReviewCallback

class ReviewLayout(context: Context?): ObservableFrameLayout(context), ReviewView, BaseScriptCallback.ResultCallback<ReviewViewModel> {
    override fun createObservables() {
        val observerCallbacks: MutableList<BaseScriptCallback> = ArrayList(1)
        observerCallbacks.add(ReviewCallback(this))
        this.observerCallbacks = observerCallbacks
    }

    lateinit var binding : ReviewBinding6
    lateinit var presenter : ReviewContract.Presenter
    override fun layout(presenter: ReviewContract.Presenter){
        setFullSize()
        val viewInflater = LayoutInflater.from(context)
        // Passing true for the last argument attaches the inflated view to this layout at once, so
        // it needs no separate addView.
        binding = DataBindingUtil.inflate(viewInflater, R.layout.prao_review_view, this, true)
        this.presenter = presenter;
        binding.setReviewPresenter(presenter)
    }

    override fun onResult(viewViewModel: ReviewViewModel) {
        binding.setReviewViewModel(viewViewModel)
    }
}
