package au.gov.welsarix.centrelinkexpressplus.library.profile.model

/**
 * One credit of the profile's financial details: its formatted title and the balance text.
 */
class Credit {
    var title: String? = null
    var balance: String? = null
}
