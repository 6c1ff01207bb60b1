package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.relationship

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.shared.common.features.secure.profile.items.contact.ContactDetailItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.FragmentProfile
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.elvinor.rcfg.RemoteConfig

/**
 * [RecyclerView.Adapter] of the relationship and family details: the relationship status, the
 * partner's name, CRN and permissions (the partner's permission to enquire can be edited when that
 * service is shown), then each child's name, date of birth and CRN.
 */
class RelationshipAdapter(
    private val remoteConfig: RemoteConfig,
    private val lifecycleOwner: LifecycleOwner,
    private val editPartnerPermissionCallback: () -> Unit
) : RecyclerView.Adapter<RelationshipAdapter.BindingViewHolder>() {

    /** Each row: a section title (String) or a detail row. */
    private val rows = ArrayList<Any>()

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int =
        if (rows[position] is String) R.layout.list_view_item_profile_section_header else R.layout.list_view_item_contact

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // 323 is the section title's variable id, 366 the detail row's
        holder.viewDataBinding.setVariable(if (rows[position] is String) 323 else 366, rows[position])
        holder.viewDataBinding.executePendingBindings()
    }

    fun setProfileData(context: Context, profileDetails: FragmentProfile.ProfileDetails) {
        rows.clear()
        val crmProfile = profileDetails.profile.crmProfile
        crmProfile?.personal?.relationship?.let { relationship ->
            rows.add(context.getString(R.string.bm_profile_relationship_family_details))
            rows.add(row(context.getString(R.string.bm_profile_relationship_status_family), relationship.getDisplayText("")))
            // Single people get only the status row, with no partner rows.
            if (!relationship.isSingle()) {
                val partnerFirstName = relationship.partnerName.firstName
                rows.add(row(context.getString(R.string.bm_profile_partners_name), relationship.partnerName.name))
                if (relationship.canEnquireOnPartner) {
                    rows.add(row(context.getString(R.string.bm_profile_partners_crn), relationship.partnerCrnForDisplay))
                    rows.add(row(context.getString(R.string.bm_profile_permission_to_enquire_on_partner),
                        context.getString(R.string.bm_profile_enquiry_allowed, partnerFirstName)))
                }
                val permission = if (relationship.partnerCanEnquire) {
                    context.getString(R.string.bm_profile_partner_allowed_to_enquire, partnerFirstName)
                } else {
                    context.getString(R.string.bm_profile_partner_not_allowed_to_enquire, partnerFirstName)
                }
                rows.add(ContactDetailItem(context.getString(R.string.bm_profile_partners_permission_to_enquire), permission,
                    !ServicesEnum.PARTNER_PERMISSION_ENQUIRE.isHidden(remoteConfig), editPartnerPermissionCallback))
            }
        }
        crmProfile?.family?.children?.childList?.forEachIndexed { index, child ->
            // Titles are 1-based: the child at index 0 is titled with 1.
            rows.add(context.getString(R.string.bm_profile_title_child_title, index + 1))
            rows.add(row(context.getString(R.string.bm_profile_child_name), child.name.name))
            rows.add(row(context.getString(R.string.bm_profile_child_date_of_birth), child.dateOfBirth))
            rows.add(row(context.getString(R.string.bm_profile_child_crn), child.crn))
        }
        notifyDataSetChanged()
    }

    private fun row(title: String, value: String) = ContactDetailItem(title, value, false) {}

    class BindingViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)
}
