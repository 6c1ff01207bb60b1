/*
 * Shows a paragraph of text followed by previous course summaries in a RecyclerView. On the
 * owner's create event it zips the paragraph Single with the courses Single, so nothing new is
 * shown until both have produced a value. The pair is received on the main thread, and
 * onDataLoaded stores the text, appends the courses and notifies. Row 0 uses a text layout with
 * view type 1. Every later row uses a course details layout with view type 2 and fills a
 * LabelTextListView with that course's fields.
 */
package au.gov.welsarix.elvinor.expressplus.services.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.rx.SingleZipper
import app.tortaren.CourseSummary
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.core.Single
import rx.composite.DisposableGroup
import uischedulers.UiSchedulers

class PreviousCoursesAdapter(
  lifecycleOwner: LifecycleOwner,
  private val paragraphObservable: Single<String>,
  private val coursesObservable: Single<List<CourseSummary>>
) : RecyclerView.Adapter<BindingViewHolder>(), DefaultLifecycleObserver {

  companion object {
    private const val TAG = "PreviousCoursesAdapter"
  }

  private val disposables = DisposableGroup()

  /**
   * Empty until data arrives, although row 0 is still counted and bound with this blank text
   * before then.
   */
  private var paragraphText = ""
  private val courses = ArrayList<CourseSummary>()

  init {
    lifecycleOwner.lifecycle.addObserver(this)
    AppLogger.tag(TAG).info("Setting state to INITIAL in init")
  }

  private fun onDataLoaded(data: Pair<String, List<CourseSummary>>) {
    paragraphText = data.first
    // Appends to the list; the zipped Singles give one pair per subscription.
    courses.addAll(data.second)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
    // Row 0 is the paragraph text, the following rows are the courses
    if (position == 0) {
      holder.viewDataBinding.setVariable(307, paragraphText)
    } else {
      // Positions are offset by the paragraph row: position 1 binds courses[0], position 3 binds
      // courses[2].
      val course = courses[position - 1]
      holder.viewDataBinding.setVariable(307, course)
      // The course fields are set directly on the LabelTextListView found in the row, in addition
      // to the data-binding variable.
      holder.viewDataBinding.root.findViewById<LabelTextListView>(R.id.ltlv_course_details).setItems(course.fields)
    }
    holder.viewDataBinding.executePendingBindings()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BindingViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    // viewType comes from getItemViewType, so 1 is only ever the paragraph row.
    val viewDataBinding: ViewDataBinding = if (1 == viewType) {
      DataBindingUtil.inflate(inflater, R.layout.sd_view_question_text, parent, false)
    } else {
      DataBindingUtil.inflate(inflater, R.layout.sd_view_course_details, parent, false)
    }
    return BindingViewHolder(viewDataBinding)
  }

  /**
   * One extra row for the paragraph, so with no courses loaded the count is 1.
   */
  override fun getItemCount() = courses.size + 1

  override  fun getItemViewType(position: Int): Int {
    // Separate types keep RecyclerView from reusing a paragraph view for a course row or the
    // reverse.
    return if (position == 0) 1 else 2
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
    // The lambda receives the paragraph first and the courses second, matching how onDataLoaded
    // reads the pair.
    disposables.add(
      SingleZipper
        .zip(paragraphObservable, coursesObservable)
        .observeOn(UiSchedulers.mainThread())
        .subscribe { data: Pair<String, List<CourseSummary>> -> onDataLoaded(data) }
    )
  }

  override  fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    // Disposing stops onDataLoaded from running after the owner is destroyed.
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
