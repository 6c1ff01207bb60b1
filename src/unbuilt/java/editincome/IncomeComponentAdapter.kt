/*
 * Shows a fixed list of combined income components in a RecyclerView. Each row is inflated through
 * data binding from the edit-income row layout and bound to its item, the shared presenter and its
 * position, so row actions can reach the presenter.
 */
package editincome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder
import au.gov.welsarix.elvinor.expressplus.services.fie.edit.EditIncomeContract.Presenter
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * The list is fixed at construction and its size is the item count; the adapter has no way to
 * replace it.
 */
class IncomeComponentAdapter(val items: List<CombinedIncomeComponent>) :
    RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Read at bind time, so rows bound before this is set get a null presenter until they are
     * bound again.
     */
    var presenter: Presenter? = null

    override fun onBindViewHolder(customViewHolder: BindingViewHolder, position: Int) {
        // Binds the item, the presenter and the position by their data binding variable ids
        customViewHolder.viewDataBinding.run {
            // Each id must match a variable declared in the row layout; when the layout lacks it,
            // setVariable returns false and nothing is bound.
            setVariable(307, items[position])
            setVariable(379, presenter)
            setVariable(252, position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.fie_edit_income_type_view,
            viewGroup,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
