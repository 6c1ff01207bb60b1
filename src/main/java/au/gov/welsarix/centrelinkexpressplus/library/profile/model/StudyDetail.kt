package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

/**
 * One study entry of the profile's TortaRenSummary.
 */
class StudyDetail {
    var description: String? = null
    var options: List<Option>? = null
}
