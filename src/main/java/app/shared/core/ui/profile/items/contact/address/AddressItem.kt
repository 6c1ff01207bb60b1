package app.shared.core.ui.profile.items.contact.address

import android.content.Context
import app.shared.common.features.secure.profile.items.contact.ProfileDetailRow
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Address

/**
 * One address of the profile: its type and the address. Another address at the home address's
 * place shows as the same as home. Editing the home address and any other go different ways.
 */
class AddressItem(
    context: Context,
    private val address: Address,
    homeAddress: AddressItem?,
    override val editable: Boolean,
    private val editHomeAddressCallback: () -> Unit,
    private val editOtherAddressCallback: () -> Unit
) : ProfileDetailRow {

    override val title: String = address.type.literal

    override val value: String =
        if (homeAddress != null && address.samePhysicalAddress(homeAddress.address)) {
            context.getString(R.string.bm_profile_same_as_home_address)
        } else {
            address.formattedString()
        }

    override fun onEdit() = if (address.isHomeAddress()) editHomeAddressCallback() else editOtherAddressCallback()
}
