package app.shared.core.data.models

import au.gov.welsarix.tortaren.TortaRenViewModel

/**
 * One study period card of the study details flow: the script's entries for it and the view model
 * its actions go to.
 */
class Period(val values: Map<String, Any?>, val viewModel: TortaRenViewModel)
