package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * Neither field has a default and both may be null; callers check each.
 */
data class MergeResponse(
    @c("d") val d: MergeSetData?,
    @c("error") val error: String?
)
