/*
 * Prepares the text for a task: the constructor turns the task's description into display date
 * text once, and getMessage and getTitle build strings from resources for binding.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.text.TextUtils;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.QuanoLinTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class QuanoLinPresentationModel extends BasePresentationModel {
    private final String dateTime;

    public QuanoLinPresentationModel(QuanoLinTask task) {
        String tempDateTime = task.getDescription();
        // A non-empty description is parsed with the input date format and reformatted for
        // display. An empty description, or one that fails to parse, is kept unchanged as the date
        // text.
        try {
            if (!TextUtils.isEmpty(task.getDescription())) {
                Date date = DateFormats.INPUT_DATE_FORMAT.parse(task.getDescription());
                tempDateTime = DateFormats.DISPLAY_DATE_FORMAT.format(date);
            }
        } catch (ParseException e) {
            Log.d("STUDENTS", e.getMessage(), e);
        }
        this.dateTime = tempDateTime;

    }

    public String getMessage() {
       return getContext().getString(AppResources.StringResources.tasks_UsdText, getDateTime());
    }

    private String getDateTime() {
        return dateTime;
    }

    public String getTitle() {

        return getString(AppResources.StringResources.tasks_usdTitle);
    }
}
