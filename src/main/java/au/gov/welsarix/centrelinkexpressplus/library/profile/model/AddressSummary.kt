package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * The "addressSummary" section of the profile's contact details.
 */
class AddressSummary {
    var options: List<Option>? = null
    var addresses: List<Address>? = null
}
