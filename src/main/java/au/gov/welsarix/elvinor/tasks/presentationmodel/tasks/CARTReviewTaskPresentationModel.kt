package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.CARTReviewTask

/**
 * The payload of a CARTReviewTask: the task it presents.
 */
class CARTReviewTaskPresentationModel(val task: CARTReviewTask)
