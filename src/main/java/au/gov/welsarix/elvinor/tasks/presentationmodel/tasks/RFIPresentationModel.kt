package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.RFITask

/**
 * The payload of a RFITask: the task it presents.
 */
class RFIPresentationModel(val task: RFITask)
