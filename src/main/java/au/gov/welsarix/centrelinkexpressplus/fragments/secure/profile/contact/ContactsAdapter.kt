/*
 * Shows a profile's email and telephone contacts as a RecyclerView list built from data-binding
 * rows. setProfileData turns the profile into emailItem and contactItems and then asks for a full
 * refresh. getItemCount, getItemViewType and onBindViewHolder each pick one of four layouts
 * (nothing recorded, phones only, email only, or both) from the same two emptiness checks, so all
 * three must change together. onCreateViewHolder inflates a layout for each view type, and the
 * optional footer row carries the add-contact callback.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.features.secure.profile.items.contact.ContactDetailItem
import app.shared.common.features.secure.profile.items.contact.ContactFooterItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// View types: 1 = label, 2 = section header, 3 = contact line, 4 = footer.
// Data-binding variable ids: 610 = label text, 323 = section title, 366 = contact line item.
class ContactsAdapter(
    val lifecycleOwner: LifecycleOwner,
    val editContactCallback: () -> Unit,
    val addContactCallback: () -> Unit
) :
    RecyclerView.Adapter<ContactsAdapter.BindingViewHolder>() {

    /**
     * Holds the generic binding so rows can be filled through setVariable ids without knowing each
     * layout's generated binding class.
     */
    class BindingViewHolder(val viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root)

    /**
     * Set only by setProfileData; when it is null the list uses a no-email layout.
     */
    var emailItem: ContactDetailItem? = null
    val contactItems: MutableList<ContactDetailItem> = mutableListOf()
    /**
     * Read only inside setProfileData, so a change takes effect only after the next setProfileData
     * call.
     */
    var showEditButton = true
    /**
     * Changes only the row count: when false, getItemCount stops one short, so the last (footer)
     * position is never requested.
     */
    var showFooter = true

    /**
     * True when there is neither an email nor a phone, which selects the label-plus-footer layout.
     */
    fun isContactListEmpty() =
        emailItem == null && contactItems.isEmpty()


    /**
     * Each branch mirrors the same branch in getItemViewType, so the variable set here matches the
     * inflated layout. executePendingBindings applies the values at once, so a recycled row does
     * not keep showing its previous item until the next frame.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val context = holder.viewDataBinding.root.context

        // Position 0 is the label and position 1, when shown, is the footer.
        if (isContactListEmpty()) {
            when(position) {
                0 -> {
                    holder.viewDataBinding.setVariable(
                        610,
                        context.getString(R.string.no_address_details_recorded)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                else -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        ContactFooterItem(addContactCallback)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
            }
        } else if (hasNoEmailItem()) {
            // With 3 phones: 0 is the header, 1 to 3 are phones at index position - 1, and 4 is
            // the footer.
            when(position) {
                0 -> {
                    holder.viewDataBinding.setVariable(
                        323,
                        context.getString(R.string.bm_profile_title_phone)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                in 1..contactItems.size -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        contactItems[position - 1]
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                else -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        ContactFooterItem(addContactCallback)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
            }
        } else if (hasNoTelephones()) {
            when(position) {
                0 -> {
                    holder.viewDataBinding.setVariable(
                        323,
                        context.getString(R.string.bm_profile_title_email)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                1 -> {
                    // emailItem is not null here because hasNoEmailItem() returned false before
                    // this branch.
                    holder.viewDataBinding.setVariable(366, emailItem!!)
                    holder.viewDataBinding.executePendingBindings()
                }
                else -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        ContactFooterItem(addContactCallback)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
            }
        } else {
            // With an email and 2 phones: 0 is the email header, 1 the email, 2 the phone header,
            // 3 to 4 phones at index position - 3, and 5 the footer.
            when (position) {
                0 -> {
                    holder.viewDataBinding.setVariable(
                        323,
                        context.getString(R.string.bm_profile_title_email)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                1 -> {
                    holder.viewDataBinding.setVariable(366, emailItem!!)
                    holder.viewDataBinding.executePendingBindings()
                }
                2 -> {
                    holder.viewDataBinding.setVariable(
                        323,
                        context.getString(R.string.bm_profile_title_phone)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                in 3..contactItems.size + 2 -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        contactItems[position - 3]
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
                else -> {
                    holder.viewDataBinding.setVariable(
                        366,
                        ContactFooterItem(addContactCallback)
                    )
                    holder.viewDataBinding.executePendingBindings()
                }
            }
        }
    }



    /**
     * Any view type other than 1 to 3 inflates the footer layout, which matches type 4 from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.list_view_item_text_view
            2 -> R.layout.list_view_item_profile_section_header
            3 -> R.layout.list_view_item_contact
            else -> R.layout.list_view_item_contact_footer
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, layout, parent, false
        )
        // Lets LiveData expressions in the inflated layouts observe and stop with the given owner.
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }
    fun hasNoTelephones() =
        contactItems.isEmpty()

    fun hasNoEmailItem() =
        emailItem == null

    /**
     * Each count is the header and label rows plus the items, plus one when showFooter is set. For
     * example, an email with 2 phones gives 2 + 4 = 6, or 5 without the footer.
     */
    override fun getItemCount(): Int {
        return if (isContactListEmpty()) {
            if (showFooter) 2 else 1
        } else if (hasNoEmailItem()) {
            if (showFooter) contactItems.size + 2 else contactItems.size + 1
        } else if (hasNoTelephones()) {
            if (showFooter) 3 else 2
        } else {
            if (showFooter) contactItems.size + 4 else contactItems.size + 3
        }
    }

    /**
     * The returned numbers must match the cases in onCreateViewHolder and the positions used in
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isContactListEmpty()) {
            when(position) {
                0 -> 1
                else -> 4
            }
        } else if (hasNoEmailItem()) {
            when(position) {
                0 -> 2
                in 1..contactItems.size -> 3
                else -> 4
            }
        } else if (hasNoTelephones()) {
            when(position) {
                0 -> 2
                1 -> 3
                else -> 4
            }
        }
        else {
            when (position) {
                0 -> 2
                1 -> 3
                2 -> 2
                in 3..contactItems.size + 2 -> 3
                else -> 4
            }
        }
    }

    /**
     * If fromEmail yields null, the list falls back to a phones-only or empty layout. Clearing
     * contactItems first stops repeated calls from appending duplicate phones. Missing profile,
     * contact or telephone data leaves the phone list empty.
     */
    fun setProfileData(context: Context, profileOverviewData: FragmentProfile.ProfileDetails) {
        emailItem = ContactDetailItem.fromEmail(
            context, profileOverviewData.profile.crmProfile?.contact?.email, showEditButton,
            editContactCallback
        )
        contactItems.clear()
        profileOverviewData.profile.crmProfile?.contact?.telephones?.telephoneList?.forEach {
            contactItems.add(ContactDetailItem.fromTelephone(it, showEditButton, editContactCallback))
        }
        // The refresh is posted to the main thread, so it runs after this method returns rather
        // than inline.
        GlobalScope.launch(Dispatchers.Main) {
            notifyDataSetChanged()
        }

    }
}
