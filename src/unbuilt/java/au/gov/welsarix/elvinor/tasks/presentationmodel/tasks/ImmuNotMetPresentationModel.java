package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotMetTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;

/**
 * task is a public, reassignable field, and getChildName reads whichever task it holds at call
 * time. It must be non-null when read.
 */
@PresentationModel
public class ImmuNotMetPresentationModel implements PresentationModelMixin {
    public ImmunisationNotMetTask task;

    public ImmuNotMetPresentationModel(ImmunisationNotMetTask task) {
        this.task = task;
    }

    public String getChildName() {
        return task.getChildName();
    }
}
