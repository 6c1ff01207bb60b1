package app.shared.core.ui.profile.items.contact.address

/** The address list's last row: add an address. */
class AddAddressItem(private val addCallback: () -> Unit) {
    fun onClick() = addCallback()
}
