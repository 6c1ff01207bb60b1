package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.FieEnrTask

/**
 * The payload of a FieEnrTask: the task it presents.
 */
class FieEnrPresentationModel(val task: FieEnrTask)
