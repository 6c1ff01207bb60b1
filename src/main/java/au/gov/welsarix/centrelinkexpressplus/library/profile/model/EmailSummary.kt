package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * The "emailSummary" section of the profile's contact details.
 */
class EmailSummary {
    var options: List<Option>? = null
    var emails: List<Email>? = null
}
