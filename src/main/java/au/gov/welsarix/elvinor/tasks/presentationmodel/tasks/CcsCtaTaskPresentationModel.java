/*
 * Supplies task-card title and message text from string resources, with no task data involved.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class CcsCtaTaskPresentationModel extends BasePresentationModel {

    public CcsCtaTaskPresentationModel() {

    }

    public String getTitle() {
        // Resolved through the inherited context on every call instead of being stored when the
        // model is built.
        return getContext().getString(StringResources.tasks_ccs_cta_task_title);
    }

    public String getMessage() {
        return getContext().getString(StringResources.tasks_ccs_cta_task_description);
    }
}
