/*
 * Exposes one bindable value, the next reporting date of the wrapped ReportTask, by asking the
 * task on every call instead of copying the value. It implements PresentationModelMixin directly
 * rather than extending BasePresentationModel, so it has no context or resource-backed title. The
 * change-support field and its accessors serve the mixin.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.tasks.model.tasks.ReportTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ReportTaskPresentationModel implements PresentationModelMixin {

    /**
     * Change-support instance that the mixin reads and writes through the ajc$interField accessors
     * below.
     */
    public PresentationModelChangeSupport changeSupport;

    /**
     * Held by reference from the constructor and read on each getReportingDate call; a null task
     * makes that call throw NullPointerException.
     */
    private ReportTask reportTask;

    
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

    public ReportTaskPresentationModel(ReportTask reportTask) {
        // woven change-support initialisation
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        this.reportTask = reportTask;
    }

    public String getReportingDate() {
        return reportTask.getNextReportingDate();
    }
}
