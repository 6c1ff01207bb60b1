/*
 * Turns raw maps describing clients into option models and shows them in a RecyclerView with the
 * client layout, binding each model to the item variable. updateClients builds every model on the
 * calling thread. Each model gets a callback that forwards a method name and values to the
 * JavaScript engine under the dhs-update-contact-address action. The backing list is then swapped
 * and redrawn on the main thread.
 */
package au.gov.welsarix.lib.updatecontactaddress.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.modules.contactaddress.BR
import au.gov.welsarix.lib.updatecontactaddress.JsBridge
import app.shared.common.modules.contactaddress.LayoutId
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ClientAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * The same list object is kept for the adapter's whole life and refilled in place, so anything
     * holding this reference sees the new contents.
     */
    val clients: MutableList<QuickSelectModel> = ArrayList()

    override fun onBindViewHolder(clientViewHolder: BindingViewHolder, position: Int) {
        clientViewHolder.viewDataBinding.setVariable(BR.item, clients[position])

        clientViewHolder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BindingViewHolder {
        return BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), LayoutId.client, viewGroup, false))
    }

    fun updateClients(newClients: Collection<Map<String, Any>>) {
        val updated = ArrayList<QuickSelectModel>()
        // Entries become models in iteration order, and an empty collection clears the list.
        newClients.forEach { map ->
            updated.add(QuickSelectModel().apply { bind(map, { jsMethod: String, newValue: Map<String, Any?> ->
                JsBridge.getEngine().dispatchAction("dhs-update-contact-address", jsMethod, newValue)
            })})
        }
        // The list swap and notifyDataSetChanged are posted to the main thread because RecyclerView
        // must be notified there.
        GlobalScope.launch(Dispatchers.Main) {
            clients.clear()
            clients.addAll(updated)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return clients.size
    }
}
