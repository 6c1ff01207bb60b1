/*
 * Shows course cards in a RecyclerView, filled once from a single-value subject. Building the
 * adapter registers it as a lifecycle observer. On the owner's create event it subscribes to the
 * subject and receives the list on the main scheduler. That list is copied into the backing list,
 * and on destroy the subscription is disposed. Each row inflates the course card layout and binds
 * one card through data binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.tortaren.CourseCard
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.subjects.SingleSubject
import rx.composite.DisposableGroup
import schedulers.AppSchedulers

class CoursesAdapter(
  lifecycleOwner: LifecycleOwner,
  private val singleSubject: SingleSubject<List<CourseCard>>
) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

  /**
   * Holds the subject subscription made in onCreate so onDestroy can dispose it.
   */
  private val disposables = DisposableGroup()

  /**
   * Backing list for every row; getItemCount and onBindViewHolder read it, and only replaceItems
   * changes it.
   */
  private val courses = ArrayList<CourseCard>()

  init {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  fun updateCourses(list: List<CourseCard>) {
    replaceItems(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BindingViewHolder,
    position: Int
  ) {
    // 307 is the generated data-binding variable id for the card item
    holder.viewDataBinding.setVariable(307, courses[position])
    // Applies the binding now rather than on the next frame, so a recycled row shows this card
    // straight away.
    holder.viewDataBinding.executePendingBindings()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BindingViewHolder {
    val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.sd_course_card_item, parent, false
    )
    return BindingViewHolder(viewDataBinding)
  }

  /**
   * Previous cards are dropped first, so repeated calls replace rather than append; a null
   * collection leaves the list empty.
   */
  fun replaceItems(data: Collection<CourseCard>?) {
    courses.clear()
    data?.forEach { courses.add(it) }
    notifyDataSetChanged()
  }

  override fun getItemCount() = courses.size

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // The subject emits at most one list, and it is observed on the main scheduler because
    // updateCourses notifies the RecyclerView.
    disposables.add(singleSubject.observeOn(AppSchedulers.main()).doOnSuccess { data -> updateCourses(data) }.subscribe())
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
