/*
 * Builds one message at construction by filling a resource template with a ReiProvTask's provider
 * organisation name and phone number, and exposes it with a resource title for binding. The
 * message is computed once in populate and returned as stored, while the title is looked up from
 * resources on every call.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.ReiProvTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ReiProvPresentationModel extends BasePresentationModel implements PresentationModelMixin {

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

    public String getTitle() {
        return getString(StringResources.tasks_reiProvTitle);
    }

    /**
     * Holds the filled template once the constructor has finished, and nothing changes it
     * afterwards.
     */
    private String message;

    public ReiProvPresentationModel(ReiProvTask reiProvTask) {
        super();
        // woven change-support initialisation
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        PresentationModelMixin.Impl.aspectOf().ajc$before$org_robobinding_aspects_PresentationModelMixin$Impl$1$57e64514(this);
        this.message = "";
        // Populate reads the task and calls getContext, so a null task or an unusable context
        // makes construction fail.
        populate(reiProvTask);
    }

    private void populate(ReiProvTask task) {
        String academicProvider = task.getProviderOrgName();
        String pid = task.getProviderPhoneNo();

        // Arguments fill the template in order, with the organisation name first and the phone
        // number second. A null value is passed to the formatter unchanged, and under a %s
        // placeholder it becomes the text "null".
        message = getContext().getString(StringResources.tasks_ReiProvDescription, academicProvider, pid);
    }

    public String getMessage() {
        return message;
    }
}
