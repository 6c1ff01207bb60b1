/*
 * Exposes the name held on an ImmunisationNotMetTask as a child name for binding, reading it from
 * the task on each call. The changeSupport field has a plain getter and setter, and
 * getPresentationModelChangeSupport passes this instance to PresentationModelMixin.Impl.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.ImmunisationNotMetTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ImmuNotMetPresentationModel implements PresentationModelMixin {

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
    /**
     * Public and not final, so other code may replace the task; getChildName reads whichever task
     * the field holds at that moment.
     */
    public ImmunisationNotMetTask task;

    public ImmuNotMetPresentationModel(ImmunisationNotMetTask task) {
        this.task = task;
    }

    public String getChildName() {
        return task.getName();
    }
}
