package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * data is non-nullable with no default, so every construction must supply it.
 */
data class SubmitSetData(@c("DATA") val data: SubmitSetResultData)
