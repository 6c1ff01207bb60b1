/*
 * Supplies the next-step row type to a delegate-based RecyclerView adapter. Rows are inflated from
 * aac_next_step_item, and each bind gives the binding the adapter's lifecycle owner and then the
 * item under variable id 307. The item is passed on as a plain TypedModel, with no cast.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.ItemDelegate
import au.gov.welsarix.centrelinkexpressplus.R
import app.models.TypedModel

class NextStepAdapter(private val lifecycleOwner: LifecycleOwner) : ItemDelegate {

    inner class NextStepViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun bind(holder: RecyclerView.ViewHolder, item: TypedModel) {
        (holder as NextStepViewHolder).binding.run {
            // A data binding only follows LiveData in its layout expressions while it has a
            // lifecycle owner, so the owner is set on every bind.
            lifecycleOwner = this@NextStepAdapter.lifecycleOwner
            setVariable(307, item)
            executePendingBindings()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_next_step_item,
            parent,
            false
        )

        return NextStepViewHolder(binding)
    }
}
