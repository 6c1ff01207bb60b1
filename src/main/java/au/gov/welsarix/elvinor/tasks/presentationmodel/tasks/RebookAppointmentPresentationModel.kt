package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.RebookAppointmentTask

/**
 * The payload of a RebookAppointmentTask: the task it presents.
 */
class RebookAppointmentPresentationModel(val task: RebookAppointmentTask)
