package au.gov.welsarix.elvinor.expressplus.services.letters.model

import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter

/** One account's letters in the inbox: the customer's own or a customer they are nominee for. */
class LettersAccount(private val letters: List<Letter> = emptyList(), private val name: String? = null) {

    /** Whether the account is read on behalf of someone else (set when the nominee picks it). */
    var isNominee: Boolean = false
        private set

    fun getLetters(): List<Letter> = letters

    /** The account holder's name, as the letters list gives it. */
    fun displayName(): String = name.orEmpty()

    /** How many of the account's letters are unread. */
    fun subtitle(): String = when (val unread = letters.count { !it.isRead }) {
        0 -> "No unread letters"
        1 -> "1 unread letter"
        else -> "$unread unread letters"
    }

    /** Unread letters are told in bold. */
    fun subtitleStyle(): Int = if (letters.any { !it.isRead }) R.style.bt_body_bold else R.style.bt_caption

    fun updateNominee(nominee: Boolean) {
        isNominee = nominee
    }
}
