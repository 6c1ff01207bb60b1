/*
 * Holds a pending-updates warning, options and study details, each null by default.
 */
package au.gov.welsarix.centrelinkexpressplus.library.profile.model

import au.gov.welsarix.elvinor.common.model.Option

class TortaRenSummary {

    var pendingUpdatesWarning: String? = null
    var options: List<Option>? = null
    var tortaRen: List<StudyDetail>? = null
}
