package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.UpdateDortaVanTask

/**
 * The payload of a UpdateDortaVanTask: the task it presents.
 */
class UpdateDortaVanPresentationModel(val task: UpdateDortaVanTask)
