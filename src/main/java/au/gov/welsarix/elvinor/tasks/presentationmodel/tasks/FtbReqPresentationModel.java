/*
 * Builds the message for this task once, in the constructor, by converting its date and inserting
 * it into a string resource. getMessage then returns that stored text. getTitle reads a fixed
 * resource on each call.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.FieReqTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class FtbReqPresentationModel extends BasePresentationModel {

    /**
     * Starts as "" and is replaced by loadMessage during construction.
     */
    private String message = "";

    public FtbReqPresentationModel(FieReqTask task) {
        loadMessage(task);
    }

    private void loadMessage(FieReqTask task) {
        // Falls back to the raw date text if it cannot be parsed
        String messageString = task.getDescription();
        try {
            // DateFormat.parse may stop before the end of the text, so trailing characters after a
            // valid date are ignored.
            Date date = DateFormats.INPUT_DATE_FORMAT.parse(task.getDescription());
            messageString = DateFormats.DISPLAY_DATE_FORMAT.format(date);
        } catch (ParseException e) {
            Log.d("FtbReq", e.getMessage(), e);
        }
        // The template is filled now, so getContext must be usable inside the constructor, and
        // later locale changes are not reflected.
        this.message = getContext().getString(StringResources.tasks_ftbReqDescription, messageString);
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return getString(StringResources.tasks_ftbReqTitle);
    }
}
