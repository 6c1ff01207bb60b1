package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * The "accommodation" section of the profile's contact details.
 */
class Accommodation {
    var description: String? = null
    var dateRange: String? = null
    var options: List<Option>? = null
}
