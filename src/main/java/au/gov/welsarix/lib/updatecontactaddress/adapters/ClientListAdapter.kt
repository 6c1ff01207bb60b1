/*
 * Lists clients as first-name and last-name pairs in a RecyclerView, binding each half to its own
 * layout variable. The first row is inflated from clientListFirstRow and every later row from
 * clientListRow. updateClients copies the given pairs before posting the swap to the main thread,
 * so later changes to the caller's list do not reach the adapter.
 */
package au.gov.welsarix.lib.updatecontactaddress.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.modules.contactaddress.BR
import app.shared.common.modules.contactaddress.LayoutId
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClientListAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    val clientPairs = ArrayList<Pair<String, String>>()

    override fun onBindViewHolder(clientViewHolder: BindingViewHolder, position: Int) {
        // A Pair destructures as first and then second, so callers must put the first name in the
        // first slot.
        val (firstname, lastname) = clientPairs[position]
        clientViewHolder.viewDataBinding.setVariable(BR.firstname, firstname)
        clientViewHolder.viewDataBinding.setVariable(BR.lastname, lastname)

        clientViewHolder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutResource = when (viewType) {
            1 -> LayoutId.clientListFirstRow
            else -> LayoutId.clientListRow
        }
        return BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), layoutResource, viewGroup, false))
    }

    fun updateClients(newClients: List<Pair<String, String>>) {
        val copiedClients = ArrayList(newClients)
        GlobalScope.launch(Dispatchers.Main) {
            clientPairs.clear()
            clientPairs.addAll(copiedClients)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return clientPairs.size
    }

    // The first row gets its own view type and layout.
    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to type 1 and every other position to type 2, which onCreateViewHolder
        // handles through its else branch.
        return if (position < 1) 1 else 2
    }
}
