/*
 * Shows a list of Course items in a RecyclerView, each bound into the course card layout through
 * data binding. The adapter registers itself with the owner's lifecycle. On ON_CREATE it
 * subscribes to the SingleSubject, and when that subject delivers its list on the main thread, the
 * list replaces the held courses and the view is refreshed. On ON_DESTROY the subscription is
 * disposed.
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
import bridge.observer.JsObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.shared.core.data.models.Course
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import io.reactivex.subjects.SingleSubject

class CoursesAdapter(
    lifecycleOwner: LifecycleOwner,
    private val singleSubject: SingleSubject<List<Course>>
) :
    RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {

    /**
     * Holds the subject subscription so that onDestroy can drop it when the lifecycle ends.
     */
    private val disposables = CompositeDisposable()

    private val courses: MutableList<Course> = ArrayList()

    init {
        // Without this registration the annotated onCreate and onDestroy never run, and no data
        // ever reaches the adapter.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            singleSubject
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    setCourses(it)
                    notifyDataSetChanged()
                }
                .subscribe()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), LayoutIds.courseCardItem, parent, false)
        return BindingViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The position indexes straight into courses, so it must stay below getItemCount.
        holder.viewDataBinding.setVariable(BindingVariables.item, courses[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    /**
     * Replaces the whole list rather than appending; a null argument leaves it empty instead of
     * keeping the old items.
     */
    fun setCourses(data: Collection<Course>?) {
        courses.clear()
        if (data != null) {
            courses.addAll(data)
        }

        notifyDataSetChanged()
    }
}
