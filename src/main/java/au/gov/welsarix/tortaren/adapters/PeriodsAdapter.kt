/*
 * Shows a list of Period items in a RecyclerView, each bound into the period card layout through
 * data binding. The adapter registers itself with the owner's lifecycle. On ON_CREATE it
 * subscribes to a BehaviorSubject, so it first receives the subject's current list, if there is
 * one, and then every later list. Each list replaces the held periods before the view is
 * refreshed. On ON_DESTROY the subscription is disposed.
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
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds
import app.shared.core.data.models.Period
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder

class PeriodsAdapter(
    lifecycleOwner: LifecycleOwner,
    private val singleSubject: BehaviorSubject<List<Period>>
) :
    RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {
    private val TAG = PeriodsAdapter::class.java.simpleName

    private val disposables = CompositeDisposable()

    /**
     * Replaced wholesale by setPeriods; onBindViewHolder reads it by position, and getItemCount
     * reports its size.
     */
    private val periods: MutableList<Period> = ArrayList()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        Logger.tag(TAG).debug("Setting state to INITIAL in init")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            singleSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setPeriods(it)
                    // setPeriods does not notify the view itself, so this call is what makes the
                    // new data appear.
                    notifyDataSetChanged()
                }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), LayoutIds.periodCardItem, parent, false)
        return BindingViewHolder(viewDataBinding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.setVariable(BindingVariables.item, periods[position])
        holder.viewDataBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return periods.size
    }

    /**
     * A null argument empties the list. Callers must notify the adapter afterwards for the change
     * to show.
     */
    fun setPeriods(data: Collection<Period>?) {
        periods.clear()
        if (data != null) {
            periods.addAll(data)
        }
    }
}
