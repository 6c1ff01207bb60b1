package au.gov.welsarix.elvinor.tasks.presentationmodel

import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.tasks.model.tasks.CccTask

/**
 * "Need more time" on the selected care-arrangements task: completing it records the choice and
 * starts the task to extend the review.
 */
class CccRemoveClickListener : OnClickListener {
    override fun onClick() {
        val model = TasksPresentationModel.getInstance()
        if (!model.isPositionInvalid()) {
            (model.getTasks()[model.position] as? CccTask)?.isComplete
        }
    }
}
