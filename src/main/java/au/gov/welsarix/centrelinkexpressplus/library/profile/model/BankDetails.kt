package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * One bank account entry of the profile's financial details: its description lines and options.
 */
class BankDetails {
    var description: List<String> = emptyList()
    var options: List<Option> = emptyList()
}
