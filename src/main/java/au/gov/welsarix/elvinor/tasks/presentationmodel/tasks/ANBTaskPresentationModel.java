/*
 * Builds the display text for an add-newborn task once, inside the constructor. The title is the
 * type string of the task's evidence-type enum. The description is a string resource chosen by
 * that enum value and formatted with the child's name. Both values stay fixed afterwards, and the
 * two getters only return them.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.EvidenceTypeEnum;
import au.gov.welsarix.elvinor.tasks.model.tasks.AddNewbornTask;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ANBTaskPresentationModel extends BasePresentationModel implements PresentationModelMixin
{

    /**
     * Reached only through the two accessors below; nothing else in this class reads or assigns
     * it.
     */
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
     * Both fields are set once in the constructor and never changed, so no change notification is
     * needed for them.
     */
    private String title;
    private String description;

    public ANBTaskPresentationModel(AddNewbornTask task)
    {
        // Maps the task's raw evidence type to the enum; the switch below needs a non-null result.
        EvidenceTypeEnum enumType = EvidenceTypeEnum.fromType(task.getEvidenceType());
        // The title is the enum's own type string, not a localized resource.
        this.title = enumType.getType();

        // Overwritten by every switch branch, including the default one, so the zero it starts
        // with is never used.
        int descriptionResourceId = 0;
        switch (enumType)
        {
            case ProofOfEntryIntoCare :
                descriptionResourceId = AppResources.StringResources.tasks_ProofOfEntryIntoCareDescription;
                break;
            case ProofOfAdoption :
                descriptionResourceId = AppResources.StringResources.tasks_ProofOfAdoptionDescription;
                break;
            // The proof-of-birth text covers that case and any evidence type not named above.
            default:
                descriptionResourceId = AppResources.StringResources.tasks_ProofOfBirthDescription;
        }

        // The chosen resource string serves as a format pattern, with the child's name as its only
        // argument.
        this.description = String.format(getString(descriptionResourceId), task.getChildName());
    }

    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }
}
