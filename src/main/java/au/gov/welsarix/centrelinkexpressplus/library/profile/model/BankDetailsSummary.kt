package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * The "bankDetailsSummary" section of the profile's financial details; both lists are empty
 * until FinancialDetails.fromJson fills them.
 */
class BankDetailsSummary {
    var bankDetails: List<BankDetails> = emptyList()
    var options: List<Option> = emptyList()
}
