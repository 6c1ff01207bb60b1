package app.shared.common.features.secure.profile.items.contact

/** The contact details list's last row: add a contact detail. */
class ContactFooterItem(private val addCallback: () -> Unit) {
    fun onClick() = addCallback()
}
