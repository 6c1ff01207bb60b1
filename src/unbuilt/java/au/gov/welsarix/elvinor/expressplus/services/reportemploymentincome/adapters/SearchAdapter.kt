/*
 * Binds a list of SelectableItem entries into data-bound rows that all use one layout. items,
 * selectionSubject and lifecycleOwner are lateinit. They must be assigned before the RecyclerView
 * asks for a count or a row, or Kotlin throws UninitializedPropertyAccessException. Every row
 * receives its item, its position and the same selectionSubject instance.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.SelectableItem
import au.gov.welsarix.centrelinkexpressplus.R
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class SearchAdapter : RecyclerView.Adapter<BindingViewHolder>(),
    DefaultLifecycleObserver {

    lateinit var items: ArrayList<SelectableItem>
    lateinit var selectionSubject: PublishSubject<Int>
    lateinit var lifecycleOwner: LifecycleOwner

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Binding variable ids for the item, its position and the selection subject
        holder.viewDataBinding.setVariable(307, items[position])
        holder.viewDataBinding.setVariable(252, position)
        holder.viewDataBinding.setVariable(92, selectionSubject)
        // Gives the binding a lifecycle so observable values in the layout expressions update
        // while the owner is active.
        holder.viewDataBinding.lifecycleOwner = lifecycleOwner
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.dhs_selectable_search_item,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Assigning a new list to items does not notify the RecyclerView by itself.
        return items.size
    }
}
