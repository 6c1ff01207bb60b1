package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotLinkedTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

/**
 * The child's name is read from the task on every call, so it reflects the task's current state.
 * The task must be non-null.
 */
@PresentationModel
public class ImmuNotLinkedTaskPresentationModel implements
        PresentationModelMixin {
    private ImmunisationNotLinkedTask task;

    public ImmuNotLinkedTaskPresentationModel(ImmunisationNotLinkedTask task) {
        this.task = task;
    }

    public String getChildName() {
        return task.getChildName();
    }
}
