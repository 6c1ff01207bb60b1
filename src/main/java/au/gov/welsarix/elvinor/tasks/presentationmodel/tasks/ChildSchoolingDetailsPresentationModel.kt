package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.ChildSchoolingDetailsTask

/**
 * The payload of a ChildSchoolingDetailsTask: the task it presents.
 */
class ChildSchoolingDetailsPresentationModel(val task: ChildSchoolingDetailsTask)
