package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.TransJobseekerTask

/**
 * The payload of a TransJobseekerTask: the task it presents.
 */
class TransJobseekerPresentationModel(val task: TransJobseekerTask)
