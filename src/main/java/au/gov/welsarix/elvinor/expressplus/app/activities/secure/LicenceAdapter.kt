/*
 * Shows a list of open-source licences in a RecyclerView, using two rows for each licence: a
 * header row at an even position and a text row at an odd position. Both rows bind the same item
 * model. The models are built once from the raw licences when the adapter is created.
 */
package au.gov.welsarix.elvinor.expressplus.app.activities.secure

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SecureActivityBinding
import app.databinding.SecureInfoBinding
import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class LicenceAdapter(context: Context, rawLicences: List<OpenSourceLicence>) : RecyclerView.Adapter<BindingViewHolder<LicenceItemViewModel>>() {
    companion object {
        const val ITEM_HEADER = 1
        const val ITEM_TEXT = 2
    }
    /**
     * Built once in the constructor, so the row count stays at twice this size for the adapter's
     * lifetime.
     */
    val items: List<LicenceItemViewModel> = rawLicences.map { LicenceItemViewModel(context, it) }

    override fun onBindViewHolder(viewHolder: BindingViewHolder<LicenceItemViewModel>, position: Int) {
        // Integer division maps both rows of a licence to one model; for example, positions 4 and
        // 5 both bind items[2].
        viewHolder.bindModel(items[position / 2])
        // Applies the binding now, so the row's views already hold their values when RecyclerView
        // lays the row out.
        viewHolder.executeBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<LicenceItemViewModel> {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than ITEM_HEADER gets the text layout. Each cast throws if the
        // inflated layout produces a different binding class.
        return if (viewType == ITEM_HEADER) {
            BindingViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_licence, parent, false) as SecureInfoBinding
            )
        } else {
            BindingViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.list_item_licence_text, parent, false) as SecureActivityBinding
            )
        }
    }

    // Each licence takes two rows: a header and its text
    override fun getItemCount(): Int {
        return items.size * 2
    }

    override fun getItemViewType(position: Int): Int {
        // This even/odd split must match the position / 2 lookup in onBindViewHolder.
        return if (position % 2 == 0) ITEM_HEADER else ITEM_TEXT
    }
}
