/*
 * Shows period cards in a RecyclerView, filled from the a_2 subject passed in. Building the
 * adapter registers it as a lifecycle observer. On the owner's create event it subscribes through
 * F with UiSchedulers.mainThread() and then L, passing each delivered list to updatePeriods.
 * updatePeriods replaces the backing list and notifies the RecyclerView. onDestroy disposes the
 * subscription, and each row inflates the period card layout and binds one card.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.tortaren.PeriodCard
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.subjects.a_2
import rx.composite.DisposableGroup
import uischedulers.UiSchedulers

class PeriodsAdapter(
  lifecycleOwner: LifecycleOwner,
  private val singleSubject: a_2<List<PeriodCard>>
) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

  /**
   * Log tag taken from the class's simple name.
   */
  private val TAG = PeriodsAdapter::class.java.simpleName

  /**
   * Holds the subscription from onCreate so onDestroy can release it.
   */
  private val disposables = DisposableGroup()

  /**
   * Backing list for the rows; replaceItems is the only method that changes it.
   */
  private val periods = ArrayList<PeriodCard>()

  init {
    lifecycleOwner.lifecycle.addObserver(this)
    AppLogger.tag(TAG).info("Setting state to INITIAL in init")
  }

  /**
   * replaceItems does not notify the RecyclerView, so this notifyDataSetChanged call is what
   * redraws the rows after new periods arrive.
   */
  fun updatePeriods(list: List<PeriodCard>) {
    replaceItems(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BindingViewHolder,
    position: Int
  ) {
    // 307 is the generated data-binding variable id for the card item
    holder.viewDataBinding.setVariable(307, periods[position])
    // Applies the binding now so the row shows this period immediately rather than on the next
    // frame.
    holder.viewDataBinding.executePendingBindings()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BindingViewHolder {
    val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.sd_period_card_item, parent, false
    )
    return BindingViewHolder(viewDataBinding)
  }

  /**
   * Clears first, so a new list replaces the old one, and a null collection leaves no rows.
   * Callers must notify the adapter themselves.
   */
  fun replaceItems(data: Collection<PeriodCard>?) {
    periods.clear()
    data?.forEach { periods.add(it) }
  }

  override fun getItemCount() = periods.size

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // updatePeriods notifies the RecyclerView, so the list is routed through
    // UiSchedulers.mainThread() before L calls it.
    disposables.add(singleSubject
      .F(UiSchedulers.mainThread())
      .L { data -> updatePeriods(data) })
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    disposables.dispose()
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
  }

}
