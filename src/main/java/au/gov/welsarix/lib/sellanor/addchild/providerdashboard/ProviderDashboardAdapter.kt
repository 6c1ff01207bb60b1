/*
 * Shows a header row, one tile per provider card, and a footer row. It observes its lifecycle
 * owner: on create it subscribes to the observable's provider stream, and each list goes through
 * setData, which swaps the stored cards on the main thread and redraws. On destroy the
 * subscription is disposed. Tile positions are offset by one to allow for the header.
 */
package au.gov.welsarix.lib.sellanor.addchild.providerdashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import bridge.observer.JsObservable
import app.core.common.childcare.subsidy.BindingIds
import app.core.common.childcare.subsidy.LayoutIds
import app.core.common.childcare.subsidy.ui.provider.ProviderCard
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProviderDashboardAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewObservable: ProviderDashboardViewObservable
) : RecyclerView.Adapter<BindingViewHolder>(),
    JsObservable {

    private val disposables = CompositeDisposable()
    private val providers = mutableListOf<ProviderCard>()

    init {
        // Lets the lifecycle call the annotated onCreate and onDestroy; an owner already past
        // creation still delivers ON_CREATE when the observer is added.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(
            viewObservable.providersSubject
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    {
                        setData(it)
                    },
                    {
                        Logger.forTag("ProviderDashboardAdapter")
                            .error(it, "Failed to observe children")
                        // After an error the stream ends and no more lists arrive, so the
                        // dashboard is left with only the header and footer.
                        setData(emptyList())
                    }
                )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        disposables.dispose()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Position 0 and position providers.size + 1 are the header and footer, and they bind the
        // observable itself. With 3 cards, positions 1 to 3 map to cards 0 to 2, and position 4 is
        // the footer.
        if (position < 1 || position > providers.size) {
            holder.viewDataBinding.setVariable(BindingIds.viewModel, viewObservable)
            return
        }
        // A fresh tile view model is built on every bind, reading the card at the shifted index.
        val model = ProviderActionTileViewModel(
            holder.viewDataBinding.root.context,
            lifecycleOwner,
            viewObservable,
            providers[position - 1]
        )

        holder.viewDataBinding.setVariable(BindingIds.viewModel, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), when (viewType) {
                1 -> LayoutIds.item_provider_dashboard_header
                3 -> LayoutIds.item_provider_dashboard_footer
                else -> LayoutIds.item_provider_dashboard_tile
            }, parent, false
        )
        return BindingViewHolder(dataBinding)
    }

    fun setData(providers: Collection<ProviderCard>?) {
        // notifyDataSetChanged has to run on the main thread with the change, and the list may
        // arrive on another thread.
        val cards = providers?.toList()
        GlobalScope.launch(Dispatchers.Main) {
            this@ProviderDashboardAdapter.providers.clear()
            cards?.let {
                this@ProviderDashboardAdapter.providers.addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    // One header row and one footer row around the provider tiles
    override fun getItemCount(): Int {
        return providers.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // With 2 cards, position 0 gives 1, positions 1 and 2 give 2, and position 3 gives 3.
        return when {
            position == 0 -> 1
            position > providers.size -> 3
            else -> 2
        }
    }
}
