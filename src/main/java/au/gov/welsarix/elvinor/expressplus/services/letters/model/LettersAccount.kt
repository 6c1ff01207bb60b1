package au.gov.welsarix.elvinor.expressplus.services.letters.model

import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter

/** One account's letters in the inbox: the customer's own or a customer they are nominee for. */
class LettersAccount(private val letters: List<Letter> = emptyList()) {

    fun getLetters(): List<Letter> = letters
}
