/*
 * Shows a list of addresses with the home address first, then the other addresses, a message row
 * when there are none and, while showFooter is set, a trailing footer row for adding an address.
 * setProfileData splits the profile's addresses into home and other items, then swaps them into
 * the adapter's state on the main thread and refreshes the whole list. getItemCount,
 * getItemViewType and onBindViewHolder all map positions with the same rules from
 * countAddressItems and isEmptyMessagePosition, so they agree on which row is which.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.address

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.shared.core.ui.profile.items.contact.address.AddAddressItem
import app.shared.core.ui.profile.items.contact.address.AddressItem

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Address

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [RecyclerView.Adapter] to populate a list of addresses.
 */
class AddressAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val editHomeAddressCallback: () -> Unit,
    private val editOtherAddressCallback: () -> Unit,
    private val addAddressCallback: () -> Unit
) : RecyclerView.Adapter<AddressAdapter.BindingViewHolder>() {
    private var homeAddress: AddressItem? = null
    private val otherAddresses = ArrayList<AddressItem>()
    private var editable: Boolean = true
    private var showFooter: Boolean = true

    /**
     * When a home address exists it takes position 0 and the other addresses shift down by one;
     * e.g. with a home address and two others, position 2 gives otherAddresses[1]. Callers must
     * pass a position below countAddressItems that is not the empty message position.
     */
    private fun getAddressItem(position: Int): AddressItem {
        return if (homeAddress != null) {
            if (position != 0) {
                otherAddresses[position - 1]
            } else {
                homeAddress!!
            }
        } else {
            otherAddresses[position]
        }
    }

    /**
     * The empty case counts as one row, the no-address message; e.g. no addresses gives 1, and a
     * home address plus two others gives 3.
     */
    private fun countAddressItems(): Int {
        return if (isAddressListEmpty()) {
            1
        } else if (homeAddress == null) {
            otherAddresses.size
        } else {
            1 + otherAddresses.size
        }
    }

    private fun isEmptyMessagePosition(position: Int): Boolean {
        return isAddressListEmpty() && position == 0
    }

    private fun isAddressListEmpty(): Boolean {
        return homeAddress == null && otherAddresses.isEmpty()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder, position: Int
    ) {
        // 610 and 366 are the data binding variable ids of the item layouts
        if (isEmptyMessagePosition(position)) {
            holder.viewDataBinding.setVariable(
                610,
                holder.viewDataBinding.root.context.getString(R.string.no_address_details_recorded)
            )
            holder.viewDataBinding.executePendingBindings()
        } else if (position < countAddressItems()) {
            // This branch only runs when the list is not empty, so getAddressItem never sees the
            // message position.
            val addressItem = getAddressItem(position)
            holder.viewDataBinding.setVariable(366, addressItem)
            holder.viewDataBinding.executePendingBindings()
        } else {
            // Any position past the address rows is the footer, bound to an add item that calls
            // addAddressCallback.
            holder.viewDataBinding.setVariable(366, AddAddressItem(addAddressCallback))
            holder.viewDataBinding.executePendingBindings()
        }
    }

    /**
     * The footer adds one row after the address rows; e.g. an empty list with the footer gives 2
     * rows, the message and the footer.
     */
    override fun getItemCount(): Int {
        return if (showFooter) {
            countAddressItems() + 1
        } else {
            countAddressItems()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in the same order as in onBindViewHolder, so each row's view type matches
        // the data bound to it.
        return if (isEmptyMessagePosition(position)) {
            VIEW_TYPE_EMPTY_MESSAGE
        } else if (position < countAddressItems()) {
            VIEW_TYPE_ADDRESS_ITEM
        } else {// The footer view type
            VIEW_TYPE_FOOTER
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BindingViewHolder {
        // Any view type other than the message or address type inflates the footer layout.
        val layoutId: Int = when (viewType) {
            VIEW_TYPE_EMPTY_MESSAGE -> R.layout.list_view_item_text_view
            VIEW_TYPE_ADDRESS_ITEM -> R.layout.list_view_item_address
            else -> R.layout.list_view_item_address_footer
        }
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        // With a lifecycle owner set, LiveData used in the layout bindings can update the views.
        viewDataBinding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(viewDataBinding)
    }

    /**
     * Update the data.
     */
    fun setProfileData(
        context: Context,
        profileOverviewData: FragmentProfile.ProfileDetails
    ) {
        val addresses = ArrayList<Address>()
        var newHomeAddress: AddressItem? = null

        // A null anywhere in this chain leaves both lists empty, which shows the message row. If
        // several addresses count as home, the last one is kept.
        profileOverviewData.profile.crmProfile?.contact?.addresses?.addressList?.forEach {
            if (it.isHomeAddress()) {
                newHomeAddress = AddressItem(
                    context, it, null, editable, editHomeAddressCallback, editOtherAddressCallback
                )
            } else {
                addresses.add(it)
            }
        }

        // Built after the first loop, so every other address gets the same home address item, or
        // null when there is none.
        val newOtherAddresses = ArrayList<AddressItem>()
        addresses.forEach {
            newOtherAddresses.add(
                AddressItem(
                    context,
                    it,
                    newHomeAddress,
                    editable,
                    editHomeAddressCallback,
                    editOtherAddressCallback
                )
            )
        }
        // The update and refresh are posted to the main thread, so this method can be called from
        // other threads.
        val finalHomeAddress = newHomeAddress
        // Copied into a val first, so the posted block uses the home address found by this call.
        GlobalScope.launch(Dispatchers.Main) {
            homeAddress = finalHomeAddress
            // The old items are replaced in full, and notifyDataSetChanged rebinds every row
            // because no per-item changes are reported.
            otherAddresses.clear()
            otherAddresses.addAll(newOtherAddresses)
            notifyDataSetChanged()
        }
    }

    /**
     * [RecyclerView.ViewHolder] for the address.
     */
    class BindingViewHolder(
        val viewDataBinding: ViewDataBinding
    ) : RecyclerView.ViewHolder(viewDataBinding.root)

    companion object {
        /**
         * These ids only need to be distinct; onCreateViewHolder uses them to pick each row's
         * layout.
         */
        private const val VIEW_TYPE_EMPTY_MESSAGE = 1
        private const val VIEW_TYPE_ADDRESS_ITEM = 2
        private const val VIEW_TYPE_FOOTER = 3
    }
}
