/*
 * Builds an Erdi task's display text. The constructor converts the task date to display format
 * once and keeps the task detail. getMessage combines both with a string resource on each call,
 * and getTitle reads a fixed resource.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.content.Context;
import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ErdiPresentationModel extends BasePresentationModel {
	private final String message;
	private final String detail;

	public ErdiPresentationModel (ErdiTask task) {
		// Falls back to the raw date text if it cannot be parsed
		String messageString = task.getDescription();
		try {
			// If the text does not parse, the raw description kept above becomes the message
			// unchanged.
			Date date = DateFormats.INPUT_DATE_FORMAT.parse(task.getDescription());
			messageString = DateFormats.DISPLAY_DATE_FORMAT.format(date);
		} catch (ParseException e) {
			Log.d("ERDI", e.getMessage(), e);
		}
		message = messageString;
		detail = task.getDetail();
	}

	public String getMessage() {
        Context context = getContext();
        // Context.getString fills the template's two placeholders, in order, with the date text
        // and the lowercased detail. For example, a detail of "ABC" is passed as "abc".
        return context.getString(StringResources.tasks_ErdiDescription, message, detail.toLowerCase());
	}

    public String getTitle() {
	    return getString(StringResources.tasks_Erdi);
    }
}
