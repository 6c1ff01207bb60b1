/*
 * Builds the enrolment-confirmation title and message for one CcsEnrolmentTask, filling the
 * message with that task's child and service names.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.CcsEnrolmentTask;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class CcsEnrolmentTaskPresentationModel extends BasePresentationModel {

    private final CcsEnrolmentTask task;

    public CcsEnrolmentTaskPresentationModel(CcsEnrolmentTask task) {
        this.task = task;
    }

    public String getTitle() {
        return getContext().getString(StringResources.tasks_confirm_enrolment_title);
    }

    public String getMessage() {
        // Both names are read from the task on every call and passed as format arguments in this
        // order, child first.
        return getContext().getString(StringResources.tasks_confirm_childs_enrolment, task.getChildName(), task.getServiceName());
    }
}
