package au.gov.welsarix.lib.sellanor.addchild.startclaim

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import bridge.observer.JsObservable

import app.core.lib.subsidy.childcare.BindingIds
import app.core.lib.subsidy.childcare.LayoutIds
import app.core.lib.subsidy.childcare.ViewIds
import shared.mobile.core.childcare.subsidy.ui.startclaim.ChildNameAndDateOfBirth as EligibleChild
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as LogChannel
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Children are observed through an Rx subject; list updates are dispatched on the main thread.
 */
class StartClaimAdapter(lifecycleOwner: LifecycleOwner, val viewObservable: StartClaimViewObservable) : RecyclerView.Adapter<BindingViewHolder>(), JsObservable {
    // Resources
    private val disposables = CompositeDisposable()

    // Data Source
    private val children = mutableListOf<EligibleChild>()

    /**
     * Registers this adapter so the annotated onCreate and onDestroy run with the owner's
     * lifecycle.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    // UI
    private fun setData(children: Collection<EligibleChild>?) {
        // A null collection leaves the list empty, so only the heading and footer rows remain.
        // Updates may arrive off the main thread, and RecyclerView must be changed and notified on
        // the main thread.
        val eligible = children?.toList()
        GlobalScope.launch(Dispatchers.Main) {
            this@StartClaimAdapter.children.clear()
            eligible?.let {
                this@StartClaimAdapter.children.addAll(it)
            }
            notifyDataSetChanged()
        }
    }

    // Lifecycle
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        disposables.add(viewObservable.childrenSubject.subscribeOn(Schedulers.computation()).subscribe({ children ->
            setData(children)
        }, { e ->
            LogChannel.forTag("EligibleChildrenAdapter").error(e, "Failed to observe children")

            // On error the list is emptied, so the heading and footer still show.
            setData(emptyList())
        }))
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // After dispose, the CompositeDisposable disposes anything added later, so a new
        // subscription needs a new adapter.
        disposables.dispose()
    }

    // RecyclerView.Adapter
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Positions match getItemViewType: 0 is the heading, 1..size are children, size+1 is the
        // footer. With 3 children, the footer is position 4.
        if (position < 1) {
            holder.viewDataBinding.setVariable(BindingIds.item, viewObservable)
        } else if (position > children.size) {
            holder.viewDataBinding.setVariable(BindingIds.item, viewObservable)

            // The rules row is a TextView that is configured again each time it is bound.
            val textView = holder.viewDataBinding.root.findViewById(ViewIds.tv_eligibility_rules) as TextView
            viewObservable.configureEligibilityRules(textView)
        } else {
            // NOTE: -1 to remove the heading row.
            holder.viewDataBinding.setVariable(BindingIds.item, children[position - 1])
        }

        // Applies the bindings now rather than on the next frame, so the row is sized with its
        // content.
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutId = when (viewType) {
            1 -> LayoutIds.start_claim_heading
            2 -> LayoutIds.start_claim_child
            3 -> LayoutIds.start_claim_footer
            else -> LayoutIds.start_claim_child
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * One heading row plus one footer row around the children, so the count is never below 2.
     */
    override fun getItemCount(): Int = children.size + 2

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            1 // heading
        else if (position > children.size)
            3 // footer: including link to eligibility rules. Requires indirect UI + formatting
        else
            2 // Normal child row
    }
}
