package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.ClaimGrantTask

/**
 * The payload of a ClaimGrantTask: the task it presents.
 */
class ClaimGrantTaskPresentationModel(val task: ClaimGrantTask)
