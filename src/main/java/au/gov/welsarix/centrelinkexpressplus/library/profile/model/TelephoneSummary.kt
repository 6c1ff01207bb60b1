package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * The "telephoneSummary" section of the profile's contact details.
 */
class TelephoneSummary {
    var options: List<Option>? = null
    var telephones: List<Telephone>? = null
}
