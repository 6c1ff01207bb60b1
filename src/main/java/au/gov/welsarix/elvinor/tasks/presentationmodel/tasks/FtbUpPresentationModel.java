/*
 * Builds the text shown for an FieUpTask: a fixed title from string resources, and a message that
 * embeds the task's description, reformatted as a date when it parses. The message is computed
 * once in the constructor and held in a field, while the title is looked up on every call. The
 * changeSupport field has a plain getter and setter, and getPresentationModelChangeSupport passes
 * this instance to PresentationModelMixin.Impl.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.FieUpTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

/**
 * A presentation model for an {@link FieUpTask}.
 */
@PresentationModel
public class FtbUpPresentationModel extends BasePresentationModel implements PresentationModelMixin {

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
    private String message = "";

    public FtbUpPresentationModel(FieUpTask task) {
        // buildMessage calls getContext, so the inherited context must already be usable while
        // this constructor runs.
        buildMessage(task);
    }

    private void buildMessage(FieUpTask task) {
        // Defaults to the raw description, so if parsing fails that text goes into the message
        // unchanged.
        String formattedDate = task.getDescription();
        try {
            Date date = DateFormats.inputFormat.parse(task.getDescription());
            formattedDate = DateFormats.outputFormat.format(date);
        } catch (ParseException e) {
            // The ParseException is only logged at debug level and is not rethrown.
            Log.d("FtbUp", e.getMessage(), e);
        }
        // formattedDate is the single format argument for the resource string.
        message = getContext().getString(AppResources.StringResources.tasks_ftbUpDescription, formattedDate);
    }

    public String getMessage() {
        return this.message;
    }

    public String getTitle() {
        return getString(AppResources.StringResources.tasks_ftbUpTitle);
    }
}
