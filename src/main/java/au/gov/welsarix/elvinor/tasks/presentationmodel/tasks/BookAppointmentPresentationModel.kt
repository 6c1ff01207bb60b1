package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.BookAppointmentTask

/**
 * The payload of a BookAppointmentTask: the task it presents.
 */
class BookAppointmentPresentationModel(val task: BookAppointmentTask)
