package app.shared.common.features.secure.profile.items.contact

/**
 * A row of a profile page's list (list_view_item_address, list_view_item_contact): a title, a
 * value and, when editable, an edit action.
 */
interface ProfileDetailRow {
    val title: String
    val value: String
    val editable: Boolean
    fun onEdit()
}
