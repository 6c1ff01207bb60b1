package shared.core.common.ui.fragment.item

/** A row of the entitlement letters: the letter's label and the date it was created. */
class LetterItem(val label: String, val createdDate: String)
