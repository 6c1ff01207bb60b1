/*
 * Shows an introductory paragraph followed by a list of previous courses in one RecyclerView. On
 * ON_CREATE it zips the paragraph and courses Singles, so nothing is applied until both have
 * succeeded. It then stores both values on the main thread and refreshes the view. Position 0
 * always uses the paragraph layout and every later position uses the course details layout, so
 * course indexes are offset by one in both binding and counting.
 */
package au.gov.welsarix.tortaren.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.widget.ui.LabelTextListView
import bridge.observer.JsObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.core.base.studydetails.res.ViewIds
import g.a.b.r.f.PreviousCourse
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class PreviousCoursesAdapter(
    lifecycleOwner: LifecycleOwner,
    private val paragraphObservable: Single<String>,
    private val coursesObservable: Single<List<PreviousCourse>>
) :
    RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {

    private val disposables = CompositeDisposable()

    /**
     * Stays empty until the zip emits; the paragraph row is still counted and bound in the
     * meantime.
     */
    private var paragraph = ""
    private val courses: MutableList<PreviousCourse> = ArrayList()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag("PreviousCoursesAdapter").debug("Setting state to INITIAL in init")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            Single.zip(paragraphObservable, coursesObservable, BiFunction { p: String, c: List<PreviousCourse> -> Pair(p, c) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data ->
                    paragraph = data.first
                    // Courses are appended, not replaced; each Single delivers at most one value
                    // per subscription.
                    courses.addAll(data.second)
                    notifyDataSetChanged()
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (TYPE_PARAGRAPH == viewType) {
            val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.paragraphText, parent, false)
            BindingViewHolder(viewDataBinding)
        } else {
            val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.previousCourseDetails, parent, false)
            BindingViewHolder(viewDataBinding)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (position == 0) {
            holder.viewDataBinding.setVariable(BindingVariables.item, paragraph)
        } else {
            // Position 0 holds the paragraph, so courses are shifted by one
            val course = courses[position - 1]
            holder.viewDataBinding.setVariable(BindingVariables.item, course)
            // Besides binding the course variable, this pushes the course's label and text pairs
            // into the list view found in the inflated layout.
            val listView: LabelTextListView = holder.viewDataBinding.root.findViewById(ViewIds.labelTextList)
            listView.setValues(course.labelTexts())
        }
        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // Adds one row for the paragraph. With 3 courses the count is 4, and position 3 binds
        // courses[2].
        return courses.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // This choice must match onBindViewHolder, which also treats only position 0 as the
        // paragraph.
        return if (position == 0) {
            TYPE_PARAGRAPH
        } else {
            TYPE_COURSE
        }
    }

    companion object {
        /**
         * Only TYPE_PARAGRAPH is tested in onCreateViewHolder; any other value gets the course
         * layout.
         */
        private const val TYPE_PARAGRAPH = 1
        private const val TYPE_COURSE = 2
    }
}
