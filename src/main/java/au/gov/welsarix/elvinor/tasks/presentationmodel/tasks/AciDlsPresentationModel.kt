package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.AciDLSTask

/**
 * The payload of a AciDLSTask: the task it presents.
 */
class AciDlsPresentationModel(val task: AciDLSTask)
