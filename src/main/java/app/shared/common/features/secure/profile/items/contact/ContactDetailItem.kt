package app.shared.common.features.secure.profile.items.contact

import android.content.Context
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Email
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Telephone

/** One email address or telephone number of the profile's contact details. */
class ContactDetailItem(
    override val title: String,
    override val value: String,
    override val editable: Boolean,
    private val editCallback: () -> Unit
) : ProfileDetailRow {

    override fun onEdit() = editCallback()

    companion object {
        /** Null when the customer has no email address recorded. */
        fun fromEmail(context: Context, email: Email?, editable: Boolean, editCallback: () -> Unit): ContactDetailItem? =
            email?.address?.takeIf { it.isNotBlank() }?.let {
                ContactDetailItem(context.getString(R.string.bm_profile_title_email), it, editable, editCallback)
            }

        fun fromTelephone(telephone: Telephone, editable: Boolean, editCallback: () -> Unit): ContactDetailItem =
            ContactDetailItem(telephone.type.literal, telephone.areaCode + telephone.number, editable, editCallback)
    }
}
