/*
 * Shows a list of strings in a RecyclerView, inflating the bulletPoint layout for each row and
 * binding that row's string to the layout's item variable. Callers replace the whole list through
 * updateBullets, but the new list becomes visible only once the posted main-thread block runs.
 * getItemCount and onBindViewHolder both read the same bulletPoints field, so they agree after
 * each swap.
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

class BulletPointAdapter : RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Replaced as a whole and never edited in place; updateBullets keeps the caller's list
     * reference without copying it.
     */
    var bulletPoints: List<String> = emptyList()

    override fun onBindViewHolder(clientViewHolder: BindingViewHolder, position: Int) {
        clientViewHolder.viewDataBinding.setVariable(BR.item, bulletPoints[position])

        clientViewHolder.viewDataBinding.executePendingBindings()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BindingViewHolder {
        return BindingViewHolder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(viewGroup.context), LayoutId.bulletPoint, viewGroup, false))
    }

    fun updateBullets(bulletPoints: List<String>) {
        // notifyDataSetChanged must run on the main thread, so the list swap and the refresh are posted
        // there together and updateBullets can be called from any thread.
        GlobalScope.launch(Dispatchers.Main) {
            this@BulletPointAdapter.bulletPoints = bulletPoints
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return bulletPoints.size
    }
}
