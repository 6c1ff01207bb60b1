/*
 * Android view for the ObvaLin screen that data-binds an ObvaLinViewModel and the presenter into
 * the fie_obvalin_view layout. setPresenter registers this view with the presenter. A presenter
 * such as ObvaLinPresenter then calls showSummary, which copies both financial years into the view
 * model so the bound views refresh. createObservables fetches observable ids from the income
 * updater asynchronously, and disposeObservables removes them.
 */
package obvalin

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ObvaLinBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.obvalin.ObvaLinContract
import au.gov.welsarix.elvinor.expressplus.services.fie.model.ObvaLinSummary
import au.gov.welsarix.centrelinkexpressplus.R

class ObvaLinLayout(context: Context?) : LinearLayout(context), ObvaLinView2 {
  var boundPresenter: ObvaLinContract.Presenter? = null
  val viewModel = ObvaLinViewModel()
  var observableIds: List<String> = ArrayList()

  override fun createObservables() {
    AppLogger.tag("SummaryView").debug("createObservables")
    ((ServiceLocator.incomeUpdater).createObservables()).continueWith(
        { task ->
          if (task.isCancelled || task.isFaulted) {
            AppLogger.tag("SummaryView").errorWithStack(task.error, "then: Failed to get observable ids.")
          } else {
            // The list is assigned only on success. On failure or cancellation the previous list,
            // empty at first, is kept, and a disposeObservables call made before this callback
            // removes that older list.
            observableIds = task.result
          }
          null
        })
  }

  override fun disposeObservables() {
    (ServiceLocator.incomeUpdater).removeObservables(observableIds)
  }

  override fun showSummary(summary: ObvaLinSummary) {
    viewModel.currentFinancialYear = summary.currentFinancialYear
    viewModel.nextFinancialYear = summary.nextFinancialYear
  }

  fun inflateLayout() {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    val binding: ObvaLinBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.fie_obvalin_view, this, true)
    binding.setModel(viewModel)
    // The binding takes the presenter held at this moment, so if inflateLayout runs before
    // setPresenter, the layout is bound to null.
    binding.presenter = boundPresenter
  }

  override fun setPresenter(presenter: ObvaLinContract.Presenter) {
    presenter.onObservableView(this)
    boundPresenter = presenter
  }
}
