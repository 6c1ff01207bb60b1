package au.gov.welsarix.elvinor.expressplus.services.letters.model

/** The inbox's letters: the customer's own account and the accounts they are nominee for. */
class InboxLetters(private val customerAccount: LettersAccount, private val nomineeAccounts: List<LettersAccount>) {

    fun getCustomerAccount(): LettersAccount = customerAccount

    fun getNomineeAccounts(): List<LettersAccount> = nomineeAccounts
}
