/*
 * Shows a list of action-tile view models as rows bound to the employer item layout. The list
 * arrives once from the SingleSubject, which is subscribed when the owner's lifecycle reaches
 * ON_CREATE and disposed at ON_DESTROY. Each delivered list replaces the current rows through
 * setData, which redraws the whole adapter.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import common.lifecycle.ViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import app.common.core.claims.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.android.schedulers.AndroidSchedulers

class EmployersAdapter(private val lifecycleOwner: LifecycleOwner,
                       private val listSubject: SingleSubject<List<DhsActionTileViewModel>>
) : RecyclerView.Adapter<BindingViewHolder>(), ViewObservable {
    private val tag = "EmployersAdapter"
    private val disposables = CompositeDisposable()
    private val items = ArrayList<DhsActionTileViewModel>()

    init {
        // Registering in the constructor ties the subject subscription to the owner's lifecycle
        // rather than to when the adapter is attached to a RecyclerView.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
                listSubject.observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess { list ->
                            GlobalScope.launch(Dispatchers.Main) {
                                setData(list)
                            }
                        }
                        .subscribe()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.viewDataBinding.run {
            // notifyViewsChanged is called on the model at every bind, before it is handed to the
            // binding as the item variable.
            setVariable(BR.item, items[position].apply { notifyViewsChanged() })
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.claims_view_item_employer, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Replaces rather than appends: passing null or an empty collection leaves zero rows, and a
     * list of three models gives getItemCount of 3.
     */
    fun setData(list: Collection<DhsActionTileViewModel>?) {
        Logger.tag(tag).log("setData")
        items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }
}
