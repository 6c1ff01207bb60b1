package au.gov.welsarix.elvinor.uploaddocuments.services.models

import h.c.c.g.c

/**
 * resultData may be null, so reading through MergeSetData needs a null check at each step.
 */
data class MergeSetResult(
    @c("DATA") val resultData: MergeSetResultData?
)
