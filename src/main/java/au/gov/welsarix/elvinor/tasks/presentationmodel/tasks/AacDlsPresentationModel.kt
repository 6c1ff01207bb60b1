package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.AacDlsTask

/**
 * The payload of a AacDlsTask: the task it presents.
 */
class AacDlsPresentationModel(val task: AacDlsTask)
