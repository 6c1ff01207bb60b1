/*
 * Exposes the name held on an ImmunisationNotLinkedTask as a child name for binding. The name is
 * read from the stored task on every call rather than saved at construction. The changeSupport
 * field has a plain getter and setter, and getPresentationModelChangeSupport passes this instance
 * to PresentationModelMixin.Impl.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotLinkedTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ImmuNotLinkedTaskPresentationModel implements
        PresentationModelMixin {

    public PresentationModelChangeSupport changeSupport;

    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.ajc$interMethod$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$getPresentationModelChangeSupport(this);
    }
    private ImmunisationNotLinkedTask task;

    public ImmuNotLinkedTaskPresentationModel(ImmunisationNotLinkedTask task) {
        // No null check is made here; with a null task, getChildName throws a
        // NullPointerException.
        this.task = task;
    }

    public String getChildName() {
        return task.getName();
    }
}
