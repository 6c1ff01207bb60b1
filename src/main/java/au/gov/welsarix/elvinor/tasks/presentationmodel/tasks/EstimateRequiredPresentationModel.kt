package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks

import au.gov.welsarix.elvinor.tasks.model.tasks.EstimateRequieredTask

/**
 * The payload of a EstimateRequieredTask: the task it presents.
 */
class EstimateRequiredPresentationModel(val task: EstimateRequieredTask)
