package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.IncomeAndAssetsDlsTask

/**
 * The payload of a IncomeAndAssetsDlsTask: the task it presents.
 */
class IncomeAndAssetsDlsPresentationModel(val task: IncomeAndAssetsDlsTask)
