/*
 * Holds a task's date, reformatted for display, and builds the title and message from string
 * resources. The date is converted once, in the constructor. The message template is filled in on
 * every getMessage call.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.util.Log;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.utils.DateFormats;
import au.gov.welsarix.elvinor.tasks.AppResources.StringResources;
import au.gov.welsarix.elvinor.tasks.model.tasks.ErdiDLSTask;

import java.text.ParseException;
import java.util.Date;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class ErdiDlsPresentationModel extends BasePresentationModel {
	private final String message;

	public ErdiDlsPresentationModel (ErdiDLSTask task) {
		// Falls back to the raw date text if it cannot be parsed
		String messageString = task.getDescription();
		try {
			// DateFormat.parse reads from the start of the text and may ignore trailing
			// characters. So a valid date followed by extra text still parses.
			Date date = DateFormats.INPUT_DATE_FORMAT.parse(task.getDescription());
			messageString = DateFormats.DISPLAY_DATE_FORMAT.format(date);
		} catch (ParseException e) {
			Log.d("ERDI", e.getMessage(), e);
		}
		message = messageString;
	}

    public String getMessage() {
        // The stored date text is substituted into the localized template with String.format. The
        // template must therefore contain a placeholder matching one string argument.
        return String.format(getString(StringResources.tasks_ErdiDLSDescription), message);
    }

    public String getTitle() {
	    return getString(StringResources.tasks_ErdiDLS);
    }
}
