package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.UpdateTortaRexTask

/**
 * The payload of a UpdateTortaRexTask: the task it presents.
 */
class UpdateTortaRexPresentationModel(val task: UpdateTortaRexTask)
